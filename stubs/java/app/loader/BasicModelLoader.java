package app.loader;

import android.content.res.AssetManager;
import android.content.res.Resources;

/**
 * Stands in for Glide's AssetUriLoader (assets and a fetcher factory) and ResourceLoader
 * (resources and the Uri loader it delegates to), merged under one name.
 */
public class BasicModelLoader implements Loader {
    public final int kind;
    public final Object source;
    public final Object delegate;

    public BasicModelLoader(int kind, AssetManager assets, AssetFetcherFactory factory) {
        this.kind = kind;
        this.source = assets;
        this.delegate = factory;
    }

    public BasicModelLoader(Resources resources, Loader uriLoader) {
        this.kind = 1;
        this.source = resources;
        this.delegate = uriLoader;
    }
}
