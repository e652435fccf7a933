/*
 * Stand-in for OkHttp's call (okhttp3.internal.connection.RealCall) as the app's TimeoutTask names it.
 */
package app.net.call;

public interface HttpCall {
    void cancel();
}
