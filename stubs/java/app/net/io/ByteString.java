/*
 * Stand-in for Okio's ByteString (okio.ByteString), whose members the app's copy of SegmentedByteString
 * overrides (Okio's own are internal to it): immutable bytes, with the data array and the cached hash code.
 */
package app.net.io;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Base64;

public class ByteString {
    public static final ByteString EMPTY = new ByteString(new byte[0]);

    public final byte[] data;

    /** Zero until hashCode() has run. */
    protected transient int hashCode;

    public ByteString(byte[] data) {
        this.data = data;
    }

    public String utf8() {
        return new String(data, StandardCharsets.UTF_8);
    }

    public ByteString digest(String algorithm) {
        try {
            return new ByteString(MessageDigest.getInstance(algorithm).digest(data));
        } catch (NoSuchAlgorithmException e) {
            throw new AssertionError(e);
        }
    }

    public int size() {
        return data.length;
    }

    public String base64() {
        return Base64.getEncoder().encodeToString(data);
    }

    public byte[] toByteArray() {
        return data.clone();
    }

    public byte getByte(int pos) {
        return data[pos];
    }

    /** Whether len bytes at offset equal len bytes of other at otherOffset; out of range gives false. */
    public boolean rangeEquals(int offset, byte[] other, int otherOffset, int len) {
        if (offset < 0 || offset > data.length - len || otherOffset < 0 || otherOffset > other.length - len) {
            return false;
        }
        for (int i = 0; i < len; i++) {
            if (data[offset + i] != other[otherOffset + i]) {
                return false;
            }
        }
        return true;
    }

    /** Whether the first len bytes of this and of other are equal. */
    public boolean rangeEquals(ByteString other, int len) {
        return other.rangeEquals(0, data, 0, len);
    }

    public ByteString toAsciiLowercase() {
        byte[] lower = data.clone();
        for (int i = 0; i < lower.length; i++) {
            if (lower[i] >= 'A' && lower[i] <= 'Z') {
                lower[i] = (byte) (lower[i] + ('a' - 'A'));
            }
        }
        return new ByteString(lower);
    }

    /** Writes the first byteCount bytes to buffer. */
    public void write(Buffer buffer, int byteCount) {
        buffer.write(data, 0, byteCount);
    }

    @Override
    public boolean equals(Object other) {
        return other == this || other instanceof ByteString && ((ByteString) other).size() == data.length
                && ((ByteString) other).rangeEquals(0, data, 0, data.length);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = Arrays.hashCode(data);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        return "[size=" + data.length + "]";
    }
}
