package loaders;

import android.content.res.AssetManager;

import fetchers.Fetcher;

/** Stands in for Glide's AssetUriLoader.AssetFetcherFactory under the name the shrunk code gives it. */
public interface AssetFetcherSource {
    Fetcher fetcherForAsset(AssetManager assetManager, String path);
}
