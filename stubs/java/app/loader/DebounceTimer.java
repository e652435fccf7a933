package app.loader;

/**
 * Stands in for Glide's ModelLoaderFactory under the name the shrunk code gives it in this
 * package: builds a loader from the registry.
 */
public interface DebounceTimer {
    Loader buildLoader(LoaderRegistry registry);
}
