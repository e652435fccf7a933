/*
 * Stand-in for Retrofit's Converter (retrofit2.Converter) as the app's JSON converter names it.
 */
package app.net.rest;

public interface ValueConverter<F, T> {
    T convert(F value) throws java.io.IOException;
}
