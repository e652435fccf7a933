package fetchers;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/** Stands in for Glide's StreamLocalUriFetcher under the name the shrunk code gives it: opens a content Uri. */
public class UriStreamFetcher implements Fetcher {
    public final int kind;
    public final Uri uri;
    public final ContentResolver resolver;

    public UriStreamFetcher(int kind, Uri uri, ContentResolver resolver) {
        this.kind = kind;
        this.uri = uri;
        this.resolver = resolver;
    }

    @Override
    public InputStream open() throws IOException {
        return resolver.openInputStream(uri);
    }
}
