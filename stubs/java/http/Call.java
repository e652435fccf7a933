/*
 * Stand-in for Retrofit's Call (retrofit2.Call), raw, as the app's merged task holder names it. The app only
 * passes it on.
 */
package http;

public interface Call {
}
