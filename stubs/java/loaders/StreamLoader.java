package loaders;

import android.content.res.AssetManager;
import android.content.res.Resources;

/**
 * Stands in for Glide's ResourceLoader (resources and the loader it delegates to) and
 * AssetUriLoader (assets and a fetcher source), merged under one name.
 */
public class StreamLoader implements Loader {
    public final int kind;
    public final Object source;
    public final Object delegate;

    public StreamLoader(Resources resources, Loader delegate) {
        this.kind = 1;
        this.source = resources;
        this.delegate = delegate;
    }

    public StreamLoader(int kind, AssetManager assets, AssetFetcherSource fetchers) {
        this.kind = kind;
        this.source = assets;
        this.delegate = fetchers;
    }
}
