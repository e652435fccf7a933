package app.work.constraints;

/**
 * Stands in for WorkManager's internal ConstraintsMet under the name the shrunk code gives it: the
 * one result saying a work's constraints are met.
 */
public final class DispatchEmpty extends DispatchResult {
    public static final DispatchEmpty INSTANCE = new DispatchEmpty();

    private DispatchEmpty() {
    }

    @Override
    public String toString() {
        return "ConstraintsMet";
    }
}
