package app.coroutines;

import app.continuations.ContinuationImpl;
import app.flow.Collectable;
import app.functions.Function2;

public interface DataStore {
    /**
     * Takes the caller's continuation last and returns Object, the shape of a suspending call.
     */
    Object collectWith(Function2 transform, ContinuationImpl continuation);

    Collectable getData();
}
