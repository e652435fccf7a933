package canvas;

/**
 * What runs once the editor's GL surface can take its bitmap.
 */
public interface BitmapCallback {
    void applyBitmap();
}
