package support;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stands in for Glide's LruCache: at most maxSize entries, the least recently used one goes first.
 */
public class LruCache<K, V> {
    private final long maxSize;
    private final LinkedHashMap<K, V> cache = new LinkedHashMap<>(100, 0.75f, true);

    public LruCache(long maxSize) {
        this.maxSize = maxSize;
    }

    public synchronized V get(K key) {
        return cache.get(key);
    }

    public synchronized V put(K key, V value) {
        V previous = cache.put(key, value);
        while (cache.size() > maxSize) {
            Map.Entry<K, V> eldest = cache.entrySet().iterator().next();
            cache.remove(eldest.getKey());
        }
        return previous;
    }
}
