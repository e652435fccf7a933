package app.dispatch;

import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.impl.constraints.NetworkState;

import app.work.trackers.ConstraintTracker;

/**
 * Stands in for WorkManager's internal NetworkNotRoamingController under the name the shrunk code
 * gives it: a spec that asks for a network that is not roaming fails while it is.
 */
public class NetworkStateConstraint extends ConstraintController<Object> {
    public NetworkStateConstraint(ConstraintTracker tracker) {
        super(tracker);
        this.reason = 7;
    }

    @Override
    public boolean hasConstraint(Object workSpec) {
        Constraints constraints = constraintsOf(workSpec);
        return constraints != null && constraints.getRequiredNetworkType() == NetworkType.NOT_ROAMING;
    }

    @Override
    public boolean isConstrained(Object value) {
        NetworkState state = (NetworkState) value;
        return !state.isConnected() || !state.isNotRoaming();
    }
}
