package adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import androidx.exifinterface.media.ExifInterface;

import org.wysaid.nativePort.CGEImageHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Bitmap helpers of the photo editor: the filter and effect lists (label and filter-library rule
 * each), a box blur, the pixelated picture of the mosaic tool, the effect previews, and decoding
 * a photo at a size the editor can hold.
 */
public final class BitmapUtils {

    /** The photo filters: FilterTask renders the first 31 as previews. */
    public static final FilterItem[] filters = {
            new FilterItem("Original", ""),
            new FilterItem("Bright", "@adjust brightness 0.15"),
            new FilterItem("Dark", "@adjust brightness -0.15"),
            new FilterItem("Contrast", "@adjust contrast 1.4"),
            new FilterItem("Soft", "@adjust contrast 0.75"),
            new FilterItem("Vivid", "@adjust saturation 1.6"),
            new FilterItem("Muted", "@adjust saturation 0.5"),
            new FilterItem("Mono", "@adjust saturation 0"),
            new FilterItem("Noir", "@adjust saturation 0 @adjust contrast 1.5"),
            new FilterItem("Fade", "@adjust contrast 0.8 @adjust brightness 0.1"),
            new FilterItem("Warm", "@adjust whitebalance 0.3 1"),
            new FilterItem("Cool", "@adjust whitebalance -0.3 1"),
            new FilterItem("Sunset", "@adjust whitebalance 0.5 1 @adjust saturation 1.2"),
            new FilterItem("Ocean", "@adjust whitebalance -0.5 1 @adjust saturation 1.2"),
            new FilterItem("Rose", "@adjust hue 20"),
            new FilterItem("Lime", "@adjust hue -40"),
            new FilterItem("Violet", "@adjust hue 60"),
            new FilterItem("Gold", "@adjust hue -20 @adjust saturation 1.3"),
            new FilterItem("Pop", "@adjust contrast 1.3 @adjust saturation 1.4"),
            new FilterItem("Matte", "@adjust contrast 0.7 @adjust saturation 0.8"),
            new FilterItem("Film", "@adjust contrast 1.2 @adjust saturation 0.7 @adjust brightness 0.05"),
            new FilterItem("Retro", "@adjust whitebalance 0.4 1 @adjust saturation 0.6"),
            new FilterItem("Dream", "@adjust brightness 0.2 @adjust contrast 0.8"),
            new FilterItem("Night", "@adjust brightness -0.25 @adjust whitebalance -0.3 1"),
            new FilterItem("Bold", "@adjust contrast 1.6"),
            new FilterItem("Pastel", "@adjust saturation 0.6 @adjust brightness 0.15"),
            new FilterItem("Sharp", "@adjust sharpen 1"),
            new FilterItem("Glow", "@adjust exposure 0.3"),
            new FilterItem("Shade", "@adjust exposure -0.3"),
            new FilterItem("Autumn", "@adjust hue -30 @adjust whitebalance 0.3 1"),
            new FilterItem("Winter", "@adjust whitebalance -0.4 1 @adjust saturation 0.7"),
    };

    /** The effects strip: the same rules, stronger. */
    public static final FilterItem[] effects = {
            new FilterItem("None", ""),
            new FilterItem("Gray", "@adjust saturation 0"),
            new FilterItem("Burn", "@adjust contrast 1.8 @adjust brightness -0.1"),
            new FilterItem("Light", "@adjust exposure 0.6"),
            new FilterItem("Shadow", "@adjust exposure -0.6"),
            new FilterItem("Neon", "@adjust saturation 2 @adjust contrast 1.3"),
            new FilterItem("Sepia", "@adjust saturation 0 @adjust whitebalance 0.6 1"),
            new FilterItem("Ice", "@adjust saturation 0.3 @adjust whitebalance -0.7 1"),
            new FilterItem("Shift", "@adjust hue 120"),
            new FilterItem("Invert", "@adjust contrast -1"),
    };

    private BitmapUtils() {
    }

    /**
     * A blurred copy of bitmap: a box blur of the given radius, run three times (close to a
     * Gaussian), on a copy scaled down by the radius and scaled back up.
     */
    public static Bitmap blurBitmap(Bitmap bitmap, float radius) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float scale = Math.max(1.0f, radius / 2.0f);
        int w = Math.max(1, (int) (width / scale));
        int h = Math.max(1, (int) (height / scale));
        Bitmap small = Bitmap.createScaledBitmap(bitmap, w, h, true);
        int[] pixels = new int[w * h];
        small.getPixels(pixels, 0, w, 0, 0, w, h);
        int r = Math.max(1, (int) radius);
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, w, h, r, true);
            boxBlur(pixels, w, h, r, false);
        }
        Bitmap blurred = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        blurred.setPixels(pixels, 0, w, 0, 0, w, h);
        return Bitmap.createScaledBitmap(blurred, width, height, true);
    }

    private static void boxBlur(int[] pixels, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int length = horizontal ? w : h;
        int[] a = new int[length];
        int[] rr = new int[length];
        int[] g = new int[length];
        int[] b = new int[length];
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int c = pixels[horizontal ? line * w + i : i * w + line];
                a[i] = c >>> 24;
                rr[i] = (c >> 16) & 0xff;
                g[i] = (c >> 8) & 0xff;
                b[i] = c & 0xff;
            }
            for (int i = 0; i < length; i++) {
                int from = Math.max(0, i - r);
                int to = Math.min(length - 1, i + r);
                int sa = 0, sr = 0, sg = 0, sb = 0;
                for (int j = from; j <= to; j++) {
                    sa += a[j];
                    sr += rr[j];
                    sg += g[j];
                    sb += b[j];
                }
                int n = to - from + 1;
                pixels[horizontal ? line * w + i : i * w + line] =
                        ((sa / n) << 24) | ((sr / n) << 16) | ((sg / n) << 8) | (sb / n);
            }
        }
    }

    /**
     * The mosaic tool's picture: bitmap in blocks of about 1/40 of its longer side.
     */
    public static Bitmap createSplashBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int block = Math.max(1, Math.max(width, height) / 40);
        Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, width / block), Math.max(1, height / block), true);
        return Bitmap.createScaledBitmap(small, width, height, false);
    }

    /**
     * One preview per effect: the thumbnail with the effect's rule applied.
     */
    public static List<Bitmap> createEffectThumbnails(Bitmap thumbnail) {
        List<Bitmap> list = new ArrayList<>();
        for (FilterItem effect : effects) {
            list.add(applyConfig(thumbnail, effect.config));
        }
        return list;
    }

    /**
     * A copy of bitmap with the colour rules of a filter config applied (as the filter library
     * renders them).
     */
    public static Bitmap applyConfig(Bitmap bitmap, String config) {
        CGEImageHandler handler = new CGEImageHandler();
        try {
            handler.initWithBitmap(bitmap);
            handler.setFilterWithConfig(config);
            handler.processFilters();
            return handler.getResultBitmap();
        } finally {
            handler.release();
        }
    }

    /**
     * Decodes the photo at path, sampled down so that its longer side is at most 1920 pixels,
     * and turned upright as its EXIF orientation says.
     */
    public static Bitmap decodeBitmap(Context context, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > 1920) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        int degrees = 0;
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                degrees = 90;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                degrees = 180;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                degrees = 270;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * A mutable ARGB_8888 copy of bitmap, which the editor draws on.
     */
    public static Bitmap createProcessedBitmap(Bitmap bitmap) {
        return bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }
}
