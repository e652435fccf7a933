package p0;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stands in for androidx.lifecycle's internal ViewModelImpl under its shrunk name, as the first
 * commit's copy of ViewModel (androidx.lifecycle.d0_2) reads it: a lock, the closeables by key,
 * the closeables without a key, and whether it has been cleared.
 */
public final class b_2 {
    public final Object a = new Object();
    public final Map<String, AutoCloseable> b = new LinkedHashMap<>();
    public final Set<AutoCloseable> c = new LinkedHashSet<>();
    public volatile boolean d;

    // Closes a closeable (null is skipped), rethrowing a failure unchecked.
    public static void a(AutoCloseable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
