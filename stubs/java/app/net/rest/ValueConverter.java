package app.net.rest;

/**
 * Stands in for retrofit's Converter, under this name: turns a value of one type into another (an
 * object into a request body).
 */
public interface ValueConverter<F, T> {
    T convert(F value) throws java.io.IOException;
}
