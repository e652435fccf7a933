package loader;

import android.net.Uri;

import fetch.Fetcher;

/** Stands in for Glide's UriLoader.LocalUriFetcherFactory under the name the shrunk code gives it. */
public interface FetcherFactory {
    Fetcher buildFetcher(Uri uri);
}
