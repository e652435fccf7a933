package app.io;

import java.io.IOException;
import java.io.InputStream;

/** Closes a stream that a finished task leaves open; a failure to close is ignored. */
public final class StreamCloser {
    private StreamCloser() {
    }

    public static void closeStream(InputStream stream) {
        try {
            stream.close();
        } catch (IOException ignored) {
        }
    }
}
