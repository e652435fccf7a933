package app.work.trackers;

/** Stands in for WorkManager's internal BatteryNotLowTracker under the name the shrunk code gives it. */
public class BatteryStateTracker extends ConstraintTracker {
    public BatteryStateTracker(androidx.work.impl.constraints.trackers.BatteryNotLowTracker tracker) {
        super(tracker);
    }
}
