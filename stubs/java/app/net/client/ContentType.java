/*
 * Stand-in for OkHttp's MediaType (okhttp3.MediaType) as the app's JSON converter names it: a parsed
 * "type/subtype; charset=..." value.
 */
package app.net.client;

import java.util.regex.Pattern;

public final class ContentType {
    /** type/subtype, as OkHttp's MediaType parses it. */
    public static final Pattern pattern =
            Pattern.compile("([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)/([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)");

    public final String mediaType;
    public final String type;
    public final String subtype;
    public final String charset;

    public ContentType(String mediaType, String type, String subtype, String charset) {
        this.mediaType = mediaType;
        this.type = type;
        this.subtype = subtype;
        this.charset = charset;
    }

    @Override
    public String toString() {
        return mediaType;
    }
}
