/*
 * Stand-in for Glide's DefaultImageHeaderParser.Reader.EndOfFileException (private to Glide).
 */
package imaging;

import java.io.IOException;

public class EndOfStreamException extends IOException {
    public EndOfStreamException() {
        super("Unexpectedly reached end of a file");
    }
}
