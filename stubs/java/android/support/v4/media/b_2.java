package android.support.v4.media;

/**
 * Stands in for the support media library's connection callback glue (MediaBrowserCompat's
 * ConnectionCallback internals), under the shrunk code's name: it holds the callback it reports to.
 */
public class b_2 {
    public final Object callback;

    public b_2(Object callback) {
        this.callback = callback;
    }
}
