/*
 * Collects Picasso image results for a puzzle collage in a list shared by every callback of one
 * batch. Each delivery, whether loaded or failed, adds one entry. When the list reaches the batch
 * size, nulls from failed loads are dropped and the images are added to the PuzzleView as pieces.
 */
package app.editor.task;

import android.graphics.Bitmap;

import com.bramerel.gallery.secret.album.video.status.maker.photoeditor.activities.PuzzleViewActivity;
import com.bramerel.gallery.secret.album.video.status.maker.photoeditor.features.puzzle.PuzzleView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public final class PuzzleBitmapCallback implements com.squareup.picasso.Target {
  public final PuzzleViewActivity activity;

  /**
   * Shared by every callback of one batch; its size counts deliveries, both loaded and failed.
   */
  public final ArrayList<Bitmap> bitmaps;

  /**
   * Number of callbacks in the batch; pieces are placed when the list size reaches it.
   */
  public final int total;

  public PuzzleBitmapCallback(PuzzleViewActivity paramPuzzleViewActivity, ArrayList<Bitmap> paramArrayList, int paramInt) {
    this.activity = paramPuzzleViewActivity;
    this.bitmaps = paramArrayList;
    this.total = paramInt;
  }

  @Override
  public final void onBitmapLoaded(Bitmap paramBitmap, com.squareup.picasso.Picasso.LoadedFrom from) {
    Bitmap bitmap = paramBitmap;
    // A failed image arrives as null (onBitmapFailed): it takes its turn but no area.
    if (paramBitmap != null) {
    float f1 = paramBitmap.getWidth();
    float f2 = paramBitmap.getHeight();
    // Only images taller than wide are scaled, both sides divided by height/width; example:
    // 600x1200 gives 2, so it becomes 300x600, while wide images keep a factor of 1.
    float f3 = Math.max(1.0F, f2 / f1);
    if (f3 > 1.0F)
      bitmap = Bitmap.createScaledBitmap(paramBitmap, (int)(f1 / f3), (int)(f2 / f3), false);
    }
    this.bitmaps.add(bitmap);
    if (this.bitmaps.size() == this.total) {
      // Removes every null left by failed loads before the images are counted against the areas.
      this.bitmaps.removeAll(Collections.singleton(null));
      PuzzleViewActivity puzzleViewActivity = this.activity;
      if (this.bitmaps.isEmpty()) {
        // No image loaded: nothing to place.
      } else if (this.bitmaps.size() < puzzleViewActivity.puzzleLayout.getAreaCount()) {
        // Fewer images than areas: the loaded images are repeated.
        for (int b = 0; b < puzzleViewActivity.puzzleLayout.getAreaCount(); b++)
          puzzleViewActivity.puzzleView.addPiece(this.bitmaps.get(b % this.bitmaps.size()));
      } else {
        PuzzleView puzzleView = puzzleViewActivity.puzzleView;
        Iterator<Bitmap> iterator = this.bitmaps.iterator();
        while (iterator.hasNext())
          puzzleView.addPiece(iterator.next());
        puzzleView.postInvalidate();
      } 
    } 
    // Every delivery removes this target from the activity's list that held it during the load.
    this.activity.targets.remove(this);
  }

  @Override
  public final void onBitmapFailed(Exception e, android.graphics.drawable.Drawable errorDrawable) {
    onBitmapLoaded(null, null);
  }

  @Override
  public final void onPrepareLoad(android.graphics.drawable.Drawable placeHolderDrawable) {
  }
}
