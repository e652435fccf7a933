/*
 * Stand-in for OkHttp's MediaType parser (okhttp3.MediaType.Companion.toMediaTypeOrNull) under the name the
 * app's JSON converter gives it.
 */
package app.net.internal;

import java.util.Locale;
import java.util.regex.Matcher;

import app.net.client.ContentType;

public final class AdManager {
    private AdManager() {
    }

    /** Parses "type/subtype; charset=x", or returns null when the text is not a media type. */
    public static ContentType toContentType(String value) {
        Matcher matcher = ContentType.pattern.matcher(value);
        if (!matcher.lookingAt()) {
            return null;
        }
        String charset = null;
        for (String parameter : value.substring(matcher.end()).split(";")) {
            String[] pair = parameter.trim().split("=", 2);
            if (pair.length == 2 && pair[0].equalsIgnoreCase("charset")) {
                charset = pair[1].replace("\"", "");
            }
        }
        return new ContentType(value, matcher.group(1).toLowerCase(Locale.US),
                matcher.group(2).toLowerCase(Locale.US), charset);
    }
}
