package c2;

import java.io.IOException;

/**
 * Stands in for Glide's ExceptionPassthroughInputStream under its shrunk name: the read failure (b)
 * it kept for the decoder to rethrow.
 */
public class f_2 {
    public volatile IOException b;
}
