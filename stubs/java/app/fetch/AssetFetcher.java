package app.fetch;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

/** Stands in for Glide's AssetPathFetcher under the name the shrunk code gives it: opens an asset. */
public class AssetFetcher implements Fetcher {
    public final AssetManager assets;
    public final String path;
    public final int kind;

    public AssetFetcher(AssetManager assets, String path, int kind) {
        this.assets = assets;
        this.path = path;
        this.kind = kind;
    }

    @Override
    public InputStream open() throws IOException {
        return assets.open(path);
    }
}
