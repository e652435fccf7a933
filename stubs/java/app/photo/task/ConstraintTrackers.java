package app.photo.task;

import androidx.work.impl.constraints.trackers.Trackers;

import app.work.trackers.BatteryStateTracker;
import app.work.trackers.ConstraintTracker;

/**
 * Stands in for WorkManager's internal Trackers under the name the shrunk code gives it: the
 * charging, battery, storage and network trackers, each wrapping the real one.
 */
public final class ConstraintTrackers {
    public final Object chargingTracker;
    public final Object batteryTracker;
    public final Object storageTracker;
    public final Object networkTracker;

    public ConstraintTrackers(Trackers trackers) {
        chargingTracker = new ConstraintTracker(trackers.getBatteryChargingTracker());
        batteryTracker = new BatteryStateTracker(trackers.getBatteryNotLowTracker());
        storageTracker = new ConstraintTracker(trackers.getStorageNotLowTracker());
        networkTracker = new ConstraintTracker(trackers.getNetworkStateTracker());
    }
}
