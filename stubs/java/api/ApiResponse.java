/*
 * Stand-in for Retrofit's Response (retrofit2.Response): the raw HTTP response and the converted body.
 */
package api;

import app.cache.RawResponse;

public final class ApiResponse<T> {
    private final RawResponse raw;
    private final T body;

    public ApiResponse(RawResponse raw, T body) {
        this.raw = raw;
        this.body = body;
    }

    public RawResponse getRaw() {
        return raw;
    }

    public T getBody() {
        return body;
    }
}
