/*
 * Notified by MenuDismissListener when an options menu closes without adding.
 */
package app.hide.media;

public interface DismissCallback {
    void onDismissed();
}
