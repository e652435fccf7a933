/*
 * Stand-in for OkHttp's Response (okhttp3.Response) as Retrofit's Response holds it: its status code.
 */
package app.cache;

public class RawResponse {
    private final int code;

    public RawResponse(int code) {
        this.code = code;
    }

    public int code() {
        return code;
    }

    /** True for a 2xx code. */
    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }
}
