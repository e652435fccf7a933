package app.result;

import androidx.activity.result.ActivityResultCallback;

/**
 * An activity-result callback (ActivityResultCallback) whose result is read by the caller's own
 * kind: a permission grant (Boolean) or an ActivityResult.
 */
@SuppressWarnings("rawtypes")
public interface ResultCallback extends ActivityResultCallback {
    void onResult(Object result);

    @Override
    default void onActivityResult(Object result) {
        onResult(result);
    }
}
