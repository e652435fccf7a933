package app.activity;

import app.result.ResultRegistry;

/**
 * Stands in for the result registry that androidx.activity's ComponentActivity holds (an inner
 * subclass of ActivityResultRegistry in the library), as app.task.DispatchRunnable casts to it.
 */
public class ActivityRegistry extends ResultRegistry {
}
