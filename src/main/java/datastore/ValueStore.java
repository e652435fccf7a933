package datastore;

import continuations.ResumeHandle;
import flows.ValueFlow;
import functions.Transform;

/**
 * DataStore's DataStore interface as the shrunk code sees it: its data, and updateData (the
 * suspending transform, with the caller's continuation last).
 */
public interface ValueStore {
    Object updateData(Transform transform, ResumeHandle continuation);

    ValueFlow getData();
}
