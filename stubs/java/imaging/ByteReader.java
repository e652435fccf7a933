/*
 * Stand-in for Glide's DefaultImageHeaderParser.Reader (private to Glide): big-endian reads over an image header.
 */
package imaging;

import java.io.IOException;

public interface ByteReader {
    int readUInt16() throws IOException;

    short readUInt8() throws IOException;

    long skip(long count) throws IOException;
}
