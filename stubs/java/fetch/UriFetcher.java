package fetch;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/** Stands in for Glide's LocalUriFetcher under the name the shrunk code gives it: opens a content Uri. */
public class UriFetcher implements Fetcher {
    public final ContentResolver resolver;
    public final Uri uri;
    public final int kind;

    public UriFetcher(ContentResolver resolver, Uri uri, int kind) {
        this.resolver = resolver;
        this.uri = uri;
        this.kind = kind;
    }

    @Override
    public InputStream open() throws IOException {
        return resolver.openInputStream(uri);
    }
}
