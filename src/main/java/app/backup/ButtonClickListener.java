package app.backup;

/**
 * A vault screen that reloads its folder list when asked.
 */
public interface ButtonClickListener {
    void refresh();
}
