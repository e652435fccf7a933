package app.work.trackers;

/**
 * Stands in for WorkManager's internal ConstraintTracker under the name the shrunk code gives it:
 * it reads the state of the real tracker it wraps.
 */
public class ConstraintTracker {
    public final androidx.work.impl.constraints.trackers.ConstraintTracker<?> tracker;

    public ConstraintTracker(androidx.work.impl.constraints.trackers.ConstraintTracker<?> tracker) {
        this.tracker = tracker;
    }

    public Object readState() {
        return tracker.readSystemState();
    }
}
