package G1;

import android.graphics.Bitmap;

import java.io.IOException;

/**
 * Stands in for Glide's Downsampler.DecodeCallbacks under its shrunk name: b hears a decode has
 * finished (with the pool the bitmap came from), j that the bounds were read.
 */
public interface d_2 {
    void b(J1.a pool, Bitmap bitmap) throws IOException;

    void j();
}
