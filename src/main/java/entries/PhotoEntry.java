package entries;

/**
 * One photo of the puzzle's photo picker, or one folder of it: its name, its path, the folder
 * that holds it and the MediaStore bucket id. Entries sort by name.
 */
public final class PhotoEntry implements Comparable<PhotoEntry> {
    public final String name;
    public final String path;
    public final String folderPath;
    public final String bucketId;

    public PhotoEntry(String name, String path, String folderPath, String bucketId) {
        this.name = name;
        this.path = path;
        this.folderPath = folderPath;
        this.bucketId = bucketId;
    }

    @Override
    public int compareTo(PhotoEntry other) {
        return String.valueOf(name).compareToIgnoreCase(String.valueOf(other.name));
    }
}
