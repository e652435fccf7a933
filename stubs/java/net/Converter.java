/*
 * Stand-in for Retrofit's Converter (retrofit2.Converter), raw: one value converted to another.
 */
package net;

public interface Converter {
    Object convert(Object value) throws java.io.IOException;
}
