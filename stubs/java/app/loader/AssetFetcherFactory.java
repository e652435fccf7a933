package app.loader;

import android.content.res.AssetManager;

import app.fetch.Fetcher;

/** Stands in for Glide's AssetUriLoader.AssetFetcherFactory under the name the shrunk code gives it. */
public interface AssetFetcherFactory {
    Fetcher createAssetFetcher(AssetManager manager, String path);
}
