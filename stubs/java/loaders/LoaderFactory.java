package loaders;

/** Stands in for Glide's ModelLoaderFactory under the name the shrunk code gives it: builds a loader, and tears down. */
public interface LoaderFactory {
    Loader build(LoaderRegistry registry);

    void teardown();
}
