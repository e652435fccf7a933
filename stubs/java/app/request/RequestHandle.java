package app.request;

/** Stands in for a library handle over a source and its request, under the name the shrunk code gives it. */
public class RequestHandle {
    public final RequestSource source;
    public final CacheRequest request;

    public RequestHandle(RequestSource source, CacheRequest request) {
        this.source = source;
        this.request = request;
    }
}
