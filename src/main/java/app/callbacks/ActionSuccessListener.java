package app.callbacks;

/**
 * A screen that the folder picker and the vault gate report back to; each screen handles the
 * calls it needs.
 */
public interface ActionSuccessListener {
    /** A copy or move of the given list type ("image", "video") has finished. */
    default void onActionSuccess(String type) {
    }

    /** The user picked the folder to copy or move the selection into. */
    default void onDestinationChosen(String destinationPath) {
    }

    default void showThirdTab() {
    }

    default void scheduleRefresh() {
    }
}
