package app.loader;

import android.util.LruCache;

/** Stands in for Glide's model cache under the name the shrunk code gives it: an LRU of the given size. */
public class LoaderCache extends LruCache<Object, Object> {
    public LoaderCache(long size) {
        super((int) size);
    }
}
