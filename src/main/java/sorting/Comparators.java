package sorting;

import java.io.File;
import java.util.Comparator;

/**
 * Written from its caller (StatusFilesFragment, kind 8): orders saved status files by their
 * last-modified time, newest first. Kind 8 is the only kind called.
 */
public final class Comparators implements Comparator {
    public final int kind;

    public Comparators(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj1, Object obj2) {
        return Long.compare(((File) obj2).lastModified(), ((File) obj1).lastModified());
    }
}
