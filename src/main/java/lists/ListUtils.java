package lists;

import java.util.Collection;
import java.util.Collections;

/** Adds several items to a list at once (the quote and colour lists are filled this way). */
public final class ListUtils {

    private ListUtils() {
    }

    public static void addAll(Collection list, Object... items) {
        Collections.addAll(list, items);
    }
}
