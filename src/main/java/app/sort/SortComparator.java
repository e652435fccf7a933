package app.sort;

import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails;

import java.util.Comparator;

/**
 * Orders media lists by kind: 6 name ascending, 7 size ascending, 8 name descending, 9 size
 * descending; 12 orders plain strings (such as grouping keys) ascending.
 */
public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj1, Object obj2) {
        switch (this.kind) {
            case 6:
                return name(obj1).compareToIgnoreCase(name(obj2));
            case 7:
                return Long.compare(size(obj1), size(obj2));
            case 8:
                return name(obj2).compareToIgnoreCase(name(obj1));
            case 9:
                return Long.compare(size(obj2), size(obj1));
            default:
                return ((String) obj1).compareTo((String) obj2);
        }
    }

    private static String name(Object item) {
        String name = ((PhotoDetails) item).getName();
        return name != null ? name : "";
    }

    /** The size column as bytes; a missing or unreadable size counts as 0. */
    private static long size(Object item) {
        try {
            return Long.parseLong(((PhotoDetails) item).getSize());
        } catch (NumberFormatException | NullPointerException e) {
            return 0L;
        }
    }
}
