package observers;

/**
 * Stands in for WorkManager's ConstraintListener: hears a tracker's new state.
 */
public interface StateListener {
    void onStateChanged(Object state);
}
