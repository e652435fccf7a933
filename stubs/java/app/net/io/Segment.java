/*
 * Stand-in for Okio's Segment (okio.Segment): a slice of a byte array in a buffer's circular list.
 */
package app.net.io;

public final class Segment {
    public static final int SIZE = 8192;

    public final byte[] data;
    public int pos;
    public int limit;
    /** Shared segments reference arrays that others read too, so they are never written to. */
    public boolean shared;
    public Segment next;
    public Segment prev;

    public Segment() {
        data = new byte[SIZE];
    }

    public Segment(byte[] data, int pos, int limit, boolean shared) {
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.shared = shared;
    }

    /** Links segment after this one and returns it. */
    public Segment push(Segment segment) {
        segment.prev = this;
        segment.next = next;
        next.prev = segment;
        next = segment;
        return segment;
    }

    /** Unlinks this segment and returns the one after it, or null if this was the only one. */
    public Segment pop() {
        Segment result = next != this ? next : null;
        prev.next = next;
        next.prev = prev;
        next = null;
        prev = null;
        return result;
    }
}
