// Stand-in for the surface-created callback of a native GPU image-filter library's image surface
// view (not served), under the name and member the shrinker gave it: called once the view's
// surface exists, so that the photo can be put on it.
package canvas;

public interface BitmapCallback {
    void applyBitmap();
}
