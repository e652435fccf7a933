/*
 * Stand-in for OkHttp's RequestBody (okhttp3.RequestBody) as the app's merged request class names it.
 */
package app.net.client;

public abstract class RequestPayload {
    public abstract ContentType contentType();
}
