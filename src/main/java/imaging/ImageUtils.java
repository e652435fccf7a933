package imaging;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/** Written from its caller (FilterTask mode 2): turns a decoded photo upright. */
public final class ImageUtils {
    private ImageUtils() {
    }

    /** The bitmap turned by degrees clockwise; the same bitmap when degrees is 0. */
    public static Bitmap applyOrientation(Bitmap bitmap, int degrees) {
        if (degrees == 0 || bitmap == null) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
