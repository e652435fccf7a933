package app.result;

import androidx.activity.result.ActivityResultCallback;

/**
 * An activity-result callback (ActivityResultCallback) whose result is read by the caller's own
 * kind: a permission grant (Boolean) or an ActivityResult.
 */
public interface ResultCallback<O> extends ActivityResultCallback<O> {
    void onResult(Object result);

    @Override
    default void onActivityResult(O result) {
        onResult(result);
    }
}
