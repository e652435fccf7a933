package loaders;

/** Stands in for Glide's UriLoader under the name the shrunk code gives it: fetchers come from its source. */
public class ContentLoader implements Loader {
    public final UriFetcherSource source;

    public ContentLoader(UriFetcherSource source) {
        this.source = source;
    }
}
