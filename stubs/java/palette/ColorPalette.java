package palette;

/**
 * Stands in for Apache HttpClient's AbstractCookieAttributeHandler under the name app.cookie.CookieAttribute
 * extends: the base of a cookie attribute handler.
 */
public abstract class ColorPalette implements X6.a {
}
