package app.backup;

/**
 * A screen that shows hidden files and reloads once a hide into the vault has finished.
 */
public interface OnHideListener {
    void onHideSuccess();
}
