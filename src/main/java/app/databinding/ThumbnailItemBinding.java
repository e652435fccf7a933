/*
 * Abstract holder for a row with a thumbnail, a container, a title and a subtitle, plus the
 * mutable PhotoDetails that SizeRowBinding reads to fill the texts.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails;

public abstract class ThumbnailItemBinding extends Y.f_2 {

  public static final int DEFAULT_VALUE = 0;

  public ThumbnailItemBinding(DataBindingComponent _bindingComponent, View _root
    , ImageView thumbnailView, RelativeLayout containerLayout, TextView titleView,
    TextView subtitleView) {
    super(_bindingComponent, _root, 0);
      this.thumbnailView = thumbnailView;
      this.containerLayout = containerLayout;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
  }
  public final ImageView thumbnailView;
  public final RelativeLayout containerLayout;
  public final TextView titleView;
  public final TextView subtitleView;
  /**
   * SizeRowBinding reads name, size and selected from this; null clears both texts and hides its
   * row layout.
   */
  public PhotoDetails details;

}
