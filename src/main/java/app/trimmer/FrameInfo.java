/*
 * Holds a thumbnail bitmap with its position, frame index, count, offset and alpha.
 */
package app.trimmer;

import android.graphics.Bitmap;

public final class FrameInfo {
 public Bitmap thumbnail;
 public float startX;
 public float startY;
 public int frameIndex;
 public int frameCount;
 public int offset;
 public float alpha;
}
