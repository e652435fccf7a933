/*
 * Stand-in for the charset constant OkHttp's body conversion reads (kotlin.text.Charsets.UTF_8), under the name
 * the app's merged task holder gives it.
 */
package text;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class Charsets {
    public static final Charset DEFAULT = StandardCharsets.UTF_8;

    private Charsets() {
    }
}
