/*
 * Adapts a Drawable to Glide's Resource and Initializable interfaces, with kind choosing between
 * two behaviours. Kind 0 treats it as an ordinary drawable: size is estimated from its intrinsic
 * dimensions and recycle does nothing. Other kinds cast it to GifDrawable and reach into its frame
 * loader and StandardGifDecoder to stop playback, return buffers and bitmaps to Glide's pools, and
 * add up buffer sizes. get returns a new Drawable built from the constant state when one exists,
 * rather than the wrapped instance.
 */
package image.drawable;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.gif.GifBitmapProvider;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifFrameLoader;
import app.photo.task.Preconditions;

/**
 * Resource wrapping a {@code Drawable}; kind 0 is a plain drawable, any other kind a {@link GifDrawable}.
 */
public final class DrawableResourceWrapper implements Resource, Initializable {
    /**
     * 0 means a plain drawable. recycle, getResourceClass and getSize take the GIF path for any
     * other value, but initialize does so only for 1.
     */
    public final int kind;
    public final Drawable drawable;

    public DrawableResourceWrapper(Drawable drawable, int kind) {
        this.kind = kind;

        // The drawable goes through Preconditions.checkNotNull before it is stored, so later
        // methods dereference it without their own checks.
        Preconditions.checkNotNull(drawable, "Argument must not be null");
        this.drawable = drawable;
    }

    @Override
    public final void recycle() {
        switch (kind) {
            case 0:
                break;
            default: {
                GifDrawable gifDrawable = (GifDrawable) this.drawable;

                // Animation is stopped first, before the frame loader's targets and the decoder's
                // buffers are released below.
                gifDrawable.stop();
                gifDrawable.d = true;

                GifFrameLoader frameLoader = (GifFrameLoader) gifDrawable.a.b;
                frameLoader.c.clear();
                Bitmap bitmap = frameLoader.l;
                if (bitmap != null) {
                    // The bitmap in l is passed to e and the field is cleared, so a second recycle
                    // call finds null and puts nothing twice.
                    frameLoader.e.put(bitmap);
                    frameLoader.l = null;
                }
                frameLoader.f = false;

                RequestManager requestManager = frameLoader.d;
                GifFrameLoader.DelayTarget frameTarget = frameLoader.i;
                // Each of the targets i, k and m is cleared through the loader's RequestManager
                // and set to null. A target that is already null is skipped.
                if (frameTarget != null) {
                    requestManager.clear(frameTarget);
                    frameLoader.i = null;
                }
                GifFrameLoader.DelayTarget frameTarget2 = frameLoader.k;
                if (frameTarget2 != null) {
                    requestManager.clear(frameTarget2);
                    frameLoader.k = null;
                }
                GifFrameLoader.DelayTarget frameTarget3 = frameLoader.m;
                if (frameTarget3 != null) {
                    requestManager.clear(frameTarget3);
                    frameLoader.m = null;
                }

                StandardGifDecoder gifDecoder = frameLoader.a_2;
                gifDecoder.l = null;
                byte[] buffer = gifDecoder.i;
                GifBitmapProvider bitmapProvider = gifDecoder.c;
                // Byte and int buffers go back to the ArrayPool, and the bitmap to the BitmapPool,
                // both held by the decoder's GifBitmapProvider. Each is returned only when it is
                // non-null.
                if (buffer != null) {
                    ((ArrayPool) bitmapProvider.c).put(buffer);
                }
                int[] intBuffer = gifDecoder.j;
                if (intBuffer != null) {
                    ((ArrayPool) bitmapProvider.c).put(intBuffer);
                }
                Bitmap bitmap2 = gifDecoder.m;
                if (bitmap2 != null) {
                    ((BitmapPool) bitmapProvider.b).put(bitmap2);
                }
                // m is set to null once its bitmap is pooled, so the decoder no longer refers to
                // it.
                gifDecoder.m = null;
                gifDecoder.d = null;
                gifDecoder.s = null;
                byte[] buffer2 = gifDecoder.e;
                if (buffer2 != null) {
                    ((ArrayPool) bitmapProvider.c).put(buffer2);
                }
                frameLoader.j = true;
                break;
            }
        }
    }

    @Override
    public final Class getResourceClass() {
        switch (kind) {
            case 0:
                // Kind 0 reports the drawable's runtime class, such as BitmapDrawable, rather than
                // a fixed type.
                return this.drawable.getClass();
            default:
                return GifDrawable.class;
        }
    }

    @Override
    public final Object get() {
        Drawable drawable = this.drawable;
        Drawable.ConstantState constantState = drawable.getConstantState();
        // A drawable with a constant state yields a new instance on each call. One without a
        // constant state is returned as it is, so that caller shares the wrapped object.
        return constantState != null ? constantState.newDrawable() : drawable;
    }

    @Override
    public final int getSize() {
        switch (kind) {
            case 0: {
                // The estimate uses four bytes per pixel, so a 100 by 50 drawable gives 20000. A
                // drawable without an intrinsic size reports -1 for that side, so width -1 and
                // height 50 give -200, which is raised to 1.
                Drawable drawable = this.drawable;
                int intrinsicWidth = drawable.getIntrinsicWidth();
                int intrinsicHeight = drawable.getIntrinsicHeight();
                // never report less than one byte
                return Math.max(1, intrinsicWidth * intrinsicHeight * 4);
            }
            default: {
                GifFrameLoader frameLoader = (GifFrameLoader) ((GifDrawable) this.drawable).a.b;
                StandardGifDecoder gifDecoder = frameLoader.a_2;
                // The GIF size adds up the limit of buffer d, the length of byte array i, four
                // bytes for each element of int array j, and the loader's field n.
                return gifDecoder.d.limit() + gifDecoder.i.length + (gifDecoder.j.length * 4) + frameLoader.n;
            }
        }
    }

    @Override
    public void initialize() {
        switch (kind) {
            // Kind 1 reads bitmap l straight from the GIF frame loader. prepareToDraw lets the
            // platform get it ready before its first draw.
            case 1:
                Bitmap bitmap = ((GifFrameLoader) ((GifDrawable) this.drawable).a.b).l;
                bitmap.prepareToDraw();
                break;
            default: {
                Drawable drawable = this.drawable;
                // For other kinds, the drawable's own type decides: a BitmapDrawable's bitmap or a
                // GifDrawable's frame-loader bitmap is prepared, and any other drawable is left
                // alone.
                if (drawable instanceof BitmapDrawable) {
                    ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
                } else if (drawable instanceof GifDrawable) {
                    Bitmap bitmap2 = ((GifFrameLoader) ((GifDrawable) drawable).a.b).l;
                    bitmap2.prepareToDraw();
                }
                break;
            }
        }
    }
}
