/*
 * On click, hides the activity's sub-menu (visibility 8 is View.GONE) and slides the bottom tool
 * bar back in with slideUp.
 */
package app.editor.task;

import android.view.View;

import com.bramerel.gallery.secret.album.video.status.maker.photoeditor.activities.PuzzleViewActivity;

public final class PuzzleCloseListener implements View.OnClickListener {
  public final PuzzleViewActivity activity;

  public PuzzleCloseListener(PuzzleViewActivity paramPuzzleViewActivity) {
    this.activity = paramPuzzleViewActivity;
  }

  @Override
  public void onClick(View paramView) {
    this.activity.subMenuLayout.setVisibility(8);
    this.activity.slideUp(this.activity.bottomToolsLayout);
  }
}
