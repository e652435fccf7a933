package androidx.work;

import state.OperationState;

/**
 * Stands in for WorkManager's Operation under its shrunk name: v is the in-progress state.
 */
public interface w_2 {
    OperationState v = new OperationState.InProgress();
}
