/*
 * Stand-in for OkHttp's MediaType (okhttp3.MediaType): a content type and its charset parameter.
 */
package body;

import java.nio.charset.Charset;

public final class MediaType {
    private final String charset;

    public MediaType(String charset) {
        this.charset = charset;
    }

    /** The charset parameter, or defaultValue when there is none or it is not supported. */
    public Charset charset(Charset defaultValue) {
        try {
            return charset != null ? Charset.forName(charset) : defaultValue;
        } catch (IllegalArgumentException e) {
            return defaultValue;
        }
    }
}
