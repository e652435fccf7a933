package loader;

import android.net.Uri;

import fetch.Fetcher;

/** Stands in for Glide's UriLoader under the name the shrunk code gives it: fetchers come from its factory. */
public class UriLoader implements ModelLoader {
    public final FetcherFactory factory;

    public UriLoader(FetcherFactory factory) {
        this.factory = factory;
    }

    public Fetcher fetcherFor(Uri uri) {
        return factory.buildFetcher(uri);
    }
}
