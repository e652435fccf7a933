/*
 * Stand-in for Okio's Buffer (okio.Buffer): bytes held in a circular list of segments, head first.
 */
package app.net.io;

import java.io.EOFException;

public class Buffer {
    public Segment head;
    public long size;

    private Segment writableSegment(int minCapacity) {
        if (head == null) {
            head = new Segment();
            head.next = head;
            head.prev = head;
            return head;
        }
        Segment tail = head.prev;
        if (tail.shared || tail.limit + minCapacity > Segment.SIZE) {
            tail = tail.push(new Segment());
        }
        return tail;
    }

    public void writeByte(int b) {
        Segment tail = writableSegment(1);
        tail.data[tail.limit++] = (byte) b;
        size++;
    }

    public void write(byte[] source, int offset, int byteCount) {
        int end = offset + byteCount;
        while (offset < end) {
            Segment tail = writableSegment(1);
            int n = Math.min(end - offset, Segment.SIZE - tail.limit);
            System.arraycopy(source, offset, tail.data, tail.limit, n);
            tail.limit += n;
            offset += n;
            size += n;
        }
    }

    /** Removes byteCount bytes from the head. */
    public ByteString readByteString(long byteCount) throws EOFException {
        if (byteCount > size) {
            throw new EOFException();
        }
        byte[] result = new byte[(int) byteCount];
        int offset = 0;
        while (offset < result.length) {
            Segment s = head;
            int n = Math.min(result.length - offset, s.limit - s.pos);
            System.arraycopy(s.data, s.pos, result, offset, n);
            s.pos += n;
            offset += n;
            size -= n;
            if (s.pos == s.limit) {
                head = s.pop();
            }
        }
        return new ByteString(result);
    }
}
