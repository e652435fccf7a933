/*
 * Stand-in for OkHttp's ResponseBody (okhttp3.ResponseBody): the content type, the bytes, and the reader that a
 * charset-aware conversion keeps on the body.
 */
package body;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public abstract class ResponseBody implements Closeable {
    /** Set by the first conversion that reads the body as text. */
    public BodyReader reader;

    public abstract MediaType contentType();

    public abstract InputStream source();

    @Override
    public void close() {
        try {
            source().close();
        } catch (IOException ignored) {
        }
    }
}
