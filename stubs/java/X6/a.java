package X6;

import cookiespec.CookieAttributeSpec;

/**
 * Stands in for Apache HttpClient's CommonCookieAttributeHandler under its shrunk name: the cookie
 * attribute a handler is for. a() is the shrunk name of getAttributeName(); a handler writes one
 * of the two and the other answers the same.
 */
public interface a extends CookieAttributeSpec {
    default String a() {
        return getAttributeName();
    }

    @Override
    default String getAttributeName() {
        return a();
    }
}
