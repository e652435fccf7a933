/*
 * One placed stamp: its bitmap, its image index, and its drawing rectangle in view pixels.
 */
package app.brush;

import android.graphics.Bitmap;

public final class StampInfo {

    public Bitmap bitmap;

    public int index;

    public int left;

    public int right;

    public int top;

    public int bottom;
}
