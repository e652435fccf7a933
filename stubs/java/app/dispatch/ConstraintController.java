package app.dispatch;

import androidx.work.Constraints;
import androidx.work.impl.model.WorkSpec;

import app.work.trackers.ConstraintTracker;

/**
 * Stands in for WorkManager's internal ConstraintController under the name the shrunk code gives
 * it: a tracker, whether a work spec asks for this constraint, and whether a tracker state fails it.
 */
public abstract class ConstraintController<T> {
    public final ConstraintTracker tracker;

    protected ConstraintController(ConstraintTracker tracker) {
        this.tracker = tracker;
    }

    /** The work spec's constraints, or null when it is not a WorkManager work spec. */
    protected static Constraints constraintsOf(Object workSpec) {
        return workSpec instanceof WorkSpec ? ((WorkSpec) workSpec).constraints : null;
    }

    public abstract boolean hasConstraint(Object workSpec);

    public abstract boolean isConstrained(T value);

    /** The stop reason a work gets when this constraint is not met (WorkInfo.STOP_REASON_*). */
    public int reason;

    /** isConstrained, as app.dispatch.ResultDispatcher calls it. */
    @SuppressWarnings("unchecked")
    public boolean matches(Object value) {
        return isConstrained((T) value);
    }

    /** The reason, as app.dispatch.ResultDispatcher reads it. */
    public int result() {
        return reason;
    }
}
