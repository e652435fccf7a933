/*
 * Stand-in for Apache HttpClient's CookieSpecBase (org.apache.http.impl.cookie), which the app's copy of its
 * RFC 2965 spec extends: the attribute handlers of a cookie spec, by attribute name.
 */
package app.cookie;

import java.util.LinkedHashMap;
import java.util.Map;

import cookiespec.CookieAttributeSpec;

public abstract class CookieSpecBase {
    public final Map<String, CookieAttributeSpec> attributeHandlers = new LinkedHashMap<>();
    public final int options;

    protected CookieSpecBase(CookieAttributeSpec[] handlers, int options) {
        for (CookieAttributeSpec handler : handlers) {
            attributeHandlers.put(handler.getAttributeName(), handler);
        }
        this.options = options;
    }
}
