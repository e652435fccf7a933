package stream;

import cache.ModelCache;
import loader.ModelLoader;

/** Stands in for Glide's HttpGlideUrlLoader under the name the shrunk code gives it: its model cache. */
public class UrlLoader implements ModelLoader {
    public final ModelCache cache;

    public UrlLoader(ModelCache cache) {
        this.cache = cache;
    }
}
