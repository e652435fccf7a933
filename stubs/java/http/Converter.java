/*
 * Stand-in for Retrofit's Converter (retrofit2.Converter), raw, as the app's merged task holder names it.
 */
package http;

public interface Converter {
    Object convert(Object value) throws java.io.IOException;
}
