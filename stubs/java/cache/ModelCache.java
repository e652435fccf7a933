package cache;

import android.util.LruCache;

/** Stands in for Glide's ModelCache under the name the shrunk code gives it: a small LRU of models. */
public class ModelCache extends LruCache<Object, Object> {
    public ModelCache(int size) {
        super(size);
    }
}
