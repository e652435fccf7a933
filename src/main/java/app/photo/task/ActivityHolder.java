package app.photo.task;

/**
 * Holds the screen that a list adapter reports back to: FolderGalleryAdapter.extra holds the
 * ImageSelectionActivity whose photo grid a folder tap refreshes.
 */
public final class ActivityHolder {
    public final Object value;

    public ActivityHolder(Object value) {
        this.value = value;
    }
}
