package androidx.work;

import state.OperationState;

/**
 * Stands in for WorkManager's Operation.State.SUCCESS under its shrunk name.
 */
public final class v_2 extends OperationState {
    @Override
    public String toString() {
        return "SUCCESS";
    }
}
