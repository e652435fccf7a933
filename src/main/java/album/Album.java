package album;

import java.util.ArrayList;
import java.util.List;

/**
 * Written from its one user, app.photo.task.MultiTaskHolder's album loader: one album (a
 * MediaStore bucket) with its name, bucket id, cover path and the ids and paths of its images.
 * Two albums are the same album when their bucket ids are; albums sort by name.
 */
public class Album implements Comparable<Album> {
    public String name;
    public String bucketId;
    public String coverPath;
    private final List<Integer> imageIds = new ArrayList<>();
    private final List<String> images = new ArrayList<>();

    public void addImage(int id, String path) {
        imageIds.add(id);
        images.add(path);
    }

    /** The paths of the album's images, in the order they were added. */
    public List<String> getImages() {
        return images;
    }

    public List<Integer> getImageIds() {
        return imageIds;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Album)) {
            return false;
        }
        String otherId = ((Album) obj).bucketId;
        return bucketId == null ? otherId == null : bucketId.equals(otherId);
    }

    @Override
    public int hashCode() {
        return bucketId == null ? 0 : bucketId.hashCode();
    }

    @Override
    public int compareTo(Album other) {
        String mine = name == null ? "" : name;
        String theirs = other.name == null ? "" : other.name;
        return mine.compareToIgnoreCase(theirs);
    }
}
