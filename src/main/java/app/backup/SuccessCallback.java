/*
 * Callback with one method, onSuccess, taking no arguments and returning nothing.
 */
package app.backup;

public interface SuccessCallback {
    void onSuccess();
}
