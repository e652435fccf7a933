package app.task2;

import java.io.File;
import java.util.Comparator;

import entries.PhotoEntry;

/**
 * Written from its caller (PickImageActivity, kind 0): orders the puzzle picker's photos by their
 * file's last-modified time, newest first. Kind 0 is the only kind called.
 */
public final class PhotoComparator implements Comparator<PhotoEntry> {
    public final int kind;

    public PhotoComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(PhotoEntry photo1, PhotoEntry photo2) {
        return Long.compare(new File(photo2.path).lastModified(), new File(photo1.path).lastModified());
    }
}
