package androidx.work;

import state.OperationState;

/**
 * Stands in for WorkManager's Operation.State.FAILURE under its shrunk name: the failure (a).
 */
public final class t_2 extends OperationState {
    public final Throwable a;

    public t_2(Throwable a) {
        this.a = a;
    }

    @Override
    public String toString() {
        return "FAILURE (" + a.getMessage() + ")";
    }
}
