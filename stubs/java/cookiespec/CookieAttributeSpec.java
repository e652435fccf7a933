/*
 * Stand-in for Apache HttpClient's CommonCookieAttributeHandler (org.apache.http.cookie), under the name the
 * app's copies of its cookie attribute handlers implement: the attribute a handler is for.
 */
package cookiespec;

public interface CookieAttributeSpec {
    String getAttributeName();
}
