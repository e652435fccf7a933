/*
 * Turns one resource into another according to a mode. Mode 0 hands back the input resource
 * unchanged. Any other mode pulls a ByteBuffer out of the resource, turns its contents into a byte
 * array and wraps that array in a new A_2.
 */
package app.media.transform;

import F1.i_2;

import I1.B_2;

import P1.A_2;

import T1.c_2;
import T1.h_2;

import java.nio.ByteBuffer;

public final class BufferCopyTransformation implements ResourceTransformer {
    /**
     * Shared instance with mode 0, so transform always returns its input as is.
     */
    public static final BufferCopyTransformation IDENTITY = new BufferCopyTransformation(0);
    public final int mode;

    public BufferCopyTransformation(int mode) {
        this.mode = mode;
    }

    @Override // app.media.transform.ResourceTransformer
    public final B_2 transform(B_2 resource, i_2 options) {
        switch (this.mode) {
            case 0:
                return resource;
            default:
                // The casts fail with ClassCastException if the resource's contents have any other
                // shape.
                h_2 frameState = (h_2) ((c_2) resource.get()).a.b;
                // Use the backing array directly when it covers the whole buffer, otherwise copy the bytes out.
                ByteBuffer buf = frameState.a_2.d.asReadOnlyBuffer();
                int layoutKind = c2.c_2.a;
                c2.b_2 view;
                if (buf.isReadOnly() || !buf.hasArray()) {
                    view = null;
                } else {
                    view = new c2.b_2(buf.array(), buf.arrayOffset(), buf.limit());
                }
                byte[] data;
                if (view == null || view.a != 0
                        || ((byte[]) view.c).length != view.b) {
                    // The copy starts at position 0 and runs to the limit, whatever the buffer's
                    // current position is; a limit of 10 gives a 10-byte array.
                    ByteBuffer snapshot = buf.asReadOnlyBuffer();
                    data = new byte[snapshot.limit()];
                    snapshot.position(0);
                    snapshot.get(data);
                } else {
                    // This branch keeps no copy, so the result shares its array with the source
                    // buffer.
                    data = buf.array();
                }
                return new A_2(data);
        }
    }
}
