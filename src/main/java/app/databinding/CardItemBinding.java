/*
 * Abstract holder for a card layout. The constructor stores the card, image, container, title and
 * divider views in final fields, while the mutable callback and details fields hold what a
 * concrete subclass binds into them. How a PhotoDetails reaches the views is left to that subclass
 * through setPhoto.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails;

import app.hide.media.VideoActionCallback;

public abstract class CardItemBinding extends Y.f_2 {

  public static final int DEFAULT_VALUE = 0;

  public CardItemBinding(DataBindingComponent _bindingComponent, View _root
    , CardView cardView, ImageView imageView, ConstraintLayout containerLayout, TextView titleView,
    View dividerView) {
    super(_bindingComponent, _root, 0);
      this.cardView = cardView;
      this.imageView = imageView;
      this.containerLayout = containerLayout;
      this.titleView = titleView;
      this.dividerView = dividerView;
  }
  public final CardView cardView;
  public final ImageView imageView;
  public final ConstraintLayout containerLayout;
  public final TextView titleView;
  public final View dividerView;
  /**
   * Mutable and never read here; a subclass decides when to call it.
   */
  public VideoActionCallback callback;
  public PhotoDetails details;

  /**
   * Left abstract, so each concrete card binding decides how a photo updates the fields and views;
   * nothing in this class calls it.
   */
  public abstract void setPhoto(PhotoDetails photo);
}
