/*
 * Stand-in for OkHttp's Http2Stream (okhttp3.internal.http2.Http2Stream) as the app's TimeoutTask uses it: its
 * connection, and closing it with an error code.
 */
package app.net.http2;

public class Http2Stream {
    public final Http2Connection connection;
    public ErrorCode errorCode;

    public Http2Stream(Http2Connection connection) {
        this.connection = connection;
    }

    /** Marks the stream closed with errorCode; the frame would go out on the connection's writer. */
    public void closeLater(ErrorCode errorCode) {
        if (this.errorCode == null) {
            this.errorCode = errorCode;
        }
    }
}
