package state;

import android.database.Cursor;

/**
 * Stands in for WorkManager's Operation.State under this name (the shrunk build also put Room's
 * column lookup on it): the state of an enqueued operation.
 */
public abstract class OperationState {
    /** Room's CursorUtil.getColumnIndexOrThrow: the column's index, or an error naming it. */
    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        return androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    /** The operation is still running. */
    public static final class InProgress extends OperationState {
        @Override
        public String toString() {
            return "IN_PROGRESS";
        }
    }
}
