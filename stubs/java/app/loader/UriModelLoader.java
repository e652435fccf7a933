package app.loader;

/** Stands in for Glide's UriLoader under the name the shrunk code gives it: fetchers come from its factory. */
public class UriModelLoader implements Loader {
    public final UriFetcherFactory factory;

    public UriModelLoader(UriFetcherFactory factory) {
        this.factory = factory;
    }
}
