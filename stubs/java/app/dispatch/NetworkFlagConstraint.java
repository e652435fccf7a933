package app.dispatch;

import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.impl.constraints.NetworkState;

import app.work.trackers.ConstraintTracker;

/**
 * Stands in for WorkManager's internal NetworkMeteredController under the name the shrunk code
 * gives it: a spec that asks for a metered network fails while there is none.
 */
public class NetworkFlagConstraint extends ConstraintController<Object> {
    public NetworkFlagConstraint(ConstraintTracker tracker) {
        super(tracker);
        this.reason = 7;
    }

    @Override
    public boolean hasConstraint(Object workSpec) {
        Constraints constraints = constraintsOf(workSpec);
        return constraints != null && constraints.getRequiredNetworkType() == NetworkType.METERED;
    }

    @Override
    public boolean isConstrained(Object value) {
        NetworkState state = (NetworkState) value;
        return !state.isConnected() || !state.isMetered();
    }
}
