/*
 * Stand-in for OkHttp's HttpUrl (okhttp3.HttpUrl) as the app's merged request class names it: the URL text.
 */
package app.net.client;

public final class RequestUrl {
    private final String url;

    public RequestUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return url;
    }
}
