package app.dispatch;

import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.impl.constraints.NetworkState;

import app.work.trackers.BatteryStateTracker;
import app.work.trackers.ConstraintTracker;

/**
 * Stands in for WorkManager's internal constraint controllers that the shrunk code merged under
 * one name, chosen by kind: 0 charging, 1 battery not low, 4 storage not low (their trackers
 * report a Boolean), 2 network connected and 3 network unmetered (their tracker reports a
 * NetworkState).
 */
public class TrackerConstraint extends ConstraintController<Object> {
    public final int kind;

    public TrackerConstraint(ConstraintTracker tracker, int kind) {
        super(tracker);
        this.kind = kind;
        // WorkInfo's stop reasons: 6 charging, 5 battery not low, 9 storage not low, 7 connectivity.
        this.reason = kind == 0 ? 6 : kind == 1 ? 5 : kind == 4 ? 9 : 7;
    }

    public TrackerConstraint(BatteryStateTracker tracker) {
        this(tracker, 1);
    }

    @Override
    public boolean hasConstraint(Object workSpec) {
        Constraints constraints = constraintsOf(workSpec);
        if (constraints == null) {
            return false;
        }
        switch (kind) {
            case 0:
                return constraints.requiresCharging();
            case 1:
                return constraints.requiresBatteryNotLow();
            case 4:
                return constraints.requiresStorageNotLow();
            case 2:
                return constraints.getRequiredNetworkType() == NetworkType.CONNECTED;
            default:
                return constraints.getRequiredNetworkType() == NetworkType.UNMETERED;
        }
    }

    @Override
    public boolean isConstrained(Object value) {
        if (kind == 2) {
            return !((NetworkState) value).isConnected();
        }
        if (kind == 3) {
            NetworkState state = (NetworkState) value;
            return !state.isConnected() || state.isMetered();
        }
        return !(Boolean) value;
    }
}
