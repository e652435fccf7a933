package app.util.wrapper;

/**
 * One media folder (MediaStore bucket) in the hide picker: its id, its name and the path of its
 * newest file, shown as the thumbnail.
 */
public final class ItemWrapper {
    public final String id;
    public final String bucketId;
    public final String title;
    public final String thumbnailPath;

    public ItemWrapper(String bucketId, String title, String thumbnailPath) {
        this.id = bucketId;
        this.bucketId = bucketId;
        this.title = title;
        this.thumbnailPath = thumbnailPath;
    }
}
