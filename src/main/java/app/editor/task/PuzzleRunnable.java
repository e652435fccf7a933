/*
 * Runs one of four actions on a PuzzleViewActivity, picked by mode: sliding six tool panels down,
 * making them fully opaque, showing the tool panel popup, or starting Picasso loads for the puzzle
 * images. The load path creates one PuzzleBitmapCallback per image, all sharing one list and one
 * count, so the delivery that fills the list places the pieces. Each callback stays in the
 * activity's targets list until it reports back.
 */
package app.editor.task;

import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.bramerel.gallery.secret.album.video.status.maker.photoeditor.activities.PuzzleViewActivity;
import com.bramerel.gallery.secret.album.video.status.maker.utils.PuzzleToolPanelPopup;

import java.util.ArrayList;

public final class PuzzleRunnable implements Runnable {
  /**
   * 0, 1 and 2 pick the panel and popup actions; any other value starts the image loads.
   */
  public final int mode;
  public final PuzzleViewActivity activity;

  public PuzzleRunnable(PuzzleViewActivity paramPuzzleViewActivity, int n) {
    this.mode = n;
    this.activity = paramPuzzleViewActivity;
  }

  @Override
  public final void run() {
    PuzzleViewActivity puzzleViewActivity;
    switch (mode) {
      case 0:
        puzzleViewActivity = this.activity;
        puzzleViewActivity.slideDown(puzzleViewActivity.layoutPanel);
        puzzleViewActivity.slideDown(puzzleViewActivity.borderPanel);
        puzzleViewActivity.slideDown(puzzleViewActivity.ratioPanel);
        puzzleViewActivity.slideDown(puzzleViewActivity.backgroundPanel);
        puzzleViewActivity.slideDown(puzzleViewActivity.filterPanel);
        puzzleViewActivity.slideDown(puzzleViewActivity.stickerPanel);
        return;
      case 1:
        puzzleViewActivity = this.activity;
        // Mode 1 restores full opacity on the same six panels that mode 0 slides down.
        puzzleViewActivity.layoutPanel.setAlpha(1.0F);
        puzzleViewActivity.borderPanel.setAlpha(1.0F);
        puzzleViewActivity.ratioPanel.setAlpha(1.0F);
        puzzleViewActivity.filterPanel.setAlpha(1.0F);
        puzzleViewActivity.backgroundPanel.setAlpha(1.0F);
        puzzleViewActivity.stickerPanel.setAlpha(1.0F);
        return;
      case 2: {
        PuzzleToolPanelPopup localPuzzleToolPanelPopup = this.activity.toolPanelPopup;
        if (!localPuzzleToolPanelPopup.isShowing()) {
          View anchorView = localPuzzleToolPanelPopup.anchorView;
          // The popup can only be shown once the anchor is attached to a window.
          if (anchorView.getWindowToken() != null) {
            // A transparent background is set before the popup is shown at offset 0,0 of the
            // anchor's window with gravity 0.
            localPuzzleToolPanelPopup.setBackgroundDrawable(new ColorDrawable(0));
            localPuzzleToolPanelPopup.showAtLocation(anchorView, 0, 0, 0);
          }
        }
        return;
      }
    } 
    puzzleViewActivity = this.activity;
    // One list is shared by all callbacks, so each can tell how many results have arrived.
    ArrayList<Bitmap> arrayList = new ArrayList<>();
    int count;
    // Loads at most one image per puzzle area; example: 7 paths and 4 areas load 4, while 3 paths
    // and 4 areas load 3, which the callback then repeats to fill the areas.
    if (puzzleViewActivity.imagePaths.size() > puzzleViewActivity.puzzleLayout.getAreaCount()) {
      count = puzzleViewActivity.puzzleLayout.getAreaCount();
    } else {
      count = puzzleViewActivity.imagePaths.size();
    }
    for (int i = 0; i < count; i++) {
      PuzzleBitmapCallback puzzleBitmapCallback = new PuzzleBitmapCallback(puzzleViewActivity, arrayList, count);
      com.squareup.picasso.RequestCreator requestCreator = com.squareup.picasso.Picasso.get().load("file:///" + (String) puzzleViewActivity.imagePaths.get(i));
      int size = puzzleViewActivity.imageSize;
      // imageSize must be above 0, or this throws before any request starts, since the same value
      // is checked on every pass.
      if (size < 0) {
        throw new IllegalArgumentException("Width must be positive number or 0.");
      }
      if (size < 0) {
        throw new IllegalArgumentException("Height must be positive number or 0.");
      }
      if (size == 0 && size == 0) {
        throw new IllegalArgumentException("At least one dimension has to be positive number.");
      }
      // RequestCreator.resize(size, size) and centerInside(), which the shrunk build had inlined.
      requestCreator.resize(size, size);
      requestCreator.centerInside();
      // RGB_565 uses two bytes per pixel instead of four and has no alpha channel.
      Bitmap.Config config = Bitmap.Config.RGB_565;
      if (config == null) {
        throw new IllegalArgumentException("config == null");
      }
      requestCreator.config(config);
      // Picasso holds targets only weakly, so the callback depends on the activity list that the
      // next line adds it to.
      requestCreator.into(puzzleBitmapCallback);
      // Keeps a strong reference to the callback until the image is delivered.
      puzzleViewActivity.targets.add(puzzleBitmapCallback);
    }
  }
}
