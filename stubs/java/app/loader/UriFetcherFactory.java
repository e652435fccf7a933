package app.loader;

import android.net.Uri;

import app.fetch.Fetcher;

/** Stands in for Glide's UriLoader.LocalUriFetcherFactory under the name the shrunk code gives it. */
public interface UriFetcherFactory {
    Fetcher createUriFetcher(Uri uri);
}
