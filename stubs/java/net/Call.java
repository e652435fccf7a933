/*
 * Stand-in for Retrofit's Call (retrofit2.Call), raw, as the app's merged holder class names it. The app only
 * passes it on.
 */
package net;

public interface Call {
}
