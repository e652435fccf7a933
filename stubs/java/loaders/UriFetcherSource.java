package loaders;

import android.net.Uri;

import fetchers.Fetcher;

/** Stands in for Glide's UriLoader.LocalUriFetcherFactory under the name the shrunk code gives it. */
public interface UriFetcherSource {
    Fetcher fetcherForUri(Uri uri);
}
