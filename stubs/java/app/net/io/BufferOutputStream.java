/*
 * Stand-in for the OutputStream that Okio's Buffer hands out (Buffer.outputStream()): writes go to the buffer.
 */
package app.net.io;

import java.io.OutputStream;

public final class BufferOutputStream extends OutputStream {
    private final Buffer buffer;

    public BufferOutputStream(Buffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public void write(int b) {
        buffer.writeByte(b);
    }

    @Override
    public void write(byte[] data, int offset, int byteCount) {
        buffer.write(data, offset, byteCount);
    }
}
