package text;

import java.nio.charset.Charset;

/**
 * Stands in for kotlin's Charsets as the shrunk code reads it: the default body charset, UTF-8.
 */
public final class Charsets {
    public static final Charset DEFAULT = Charset.forName("UTF-8");

    private Charsets() {
    }
}
