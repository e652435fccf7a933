package app.util.wrapper;

/**
 * One media folder (bucket) in the hide-media folder list: its id, name, the path of the image
 * shown as its thumbnail, and the MediaStore bucket id that opens its contents.
 */
public final class ItemWrapper {
    public String id;
    public String title;
    public String thumbnailPath;
    public String bucketId;
}
