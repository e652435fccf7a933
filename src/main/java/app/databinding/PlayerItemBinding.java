/*
 * Abstract holder for a player layout: the constructor stores two images, an action button, a
 * progress bar, a controls layout, a title, a subtitle and an ExoPlayer PlayerView in final fields
 * for PlayerScreenBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.button.MaterialButton;

public abstract class PlayerItemBinding extends Y.f_2 {

  public PlayerItemBinding(DataBindingComponent _bindingComponent, View _root
    , ImageView firstImage, ImageView secondImage, MaterialButton actionButton, ProgressBar
    progressBar, RelativeLayout controlsLayout, TextView titleView, TextView subtitleView,
    PlayerView playerView) {
    super(_bindingComponent, _root, 0);
      this.firstImage = firstImage;
      this.secondImage = secondImage;
      this.actionButton = actionButton;
      this.progressBar = progressBar;
      this.controlsLayout = controlsLayout;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
      this.playerView = playerView;
  }
  /**
   * All eight fields are final and assigned once in the constructor, in the same order as its
   * parameters; no model field is held here.
   */
  public final ImageView firstImage;
  public final ImageView secondImage;
  public final MaterialButton actionButton;
  public final ProgressBar progressBar;
  public final RelativeLayout controlsLayout;
  public final TextView titleView;
  public final TextView subtitleView;
  public final PlayerView playerView;

}
