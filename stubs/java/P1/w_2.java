package P1;

/**
 * Stands in for Glide's RecyclableBufferedInputStream under its shrunk name: its buffer (a) and the
 * mark limit (c) that is fixed to the buffer's size once the bounds are read.
 */
public class w_2 {
    public volatile byte[] a = new byte[0];
    public int c;
}
