package X6;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Stands in for Apache HttpClient's CookieIdentityComparator under its shrunk name: orders
 * objects by their string form, which keeps the cookie set sorted and free of duplicates.
 */
public class b_2 implements Comparator<Object>, Serializable {
    @Override
    public int compare(Object first, Object second) {
        return String.valueOf(first).compareTo(String.valueOf(second));
    }
}
