package app.work.constraints;

import androidx.work.impl.constraints.WorkConstraintsTracker;
import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.model.WorkSpec;

/**
 * Stands in for WorkManager's internal WorkConstraintsTracker under the name the shrunk code
 * gives it: it wraps the real tracker built over the given trackers.
 */
public final class ConstraintsWatcher {
    public final WorkConstraintsTracker tracker;

    public ConstraintsWatcher(Trackers trackers) {
        this.tracker = new WorkConstraintsTracker(trackers);
    }

    public boolean areConstraintsMet(WorkSpec workSpec) {
        return tracker.areAllConstraintsMet(workSpec);
    }
}
