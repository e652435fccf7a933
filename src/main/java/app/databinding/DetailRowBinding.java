/*
 * Abstract holder for a row with a container, a title and a subtitle view, plus the mutable
 * PhotoDetails that MediaRowBinding reads to fill them.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails;

public abstract class DetailRowBinding extends Y.f_2 {

  public static final int DEFAULT_VALUE = 0;

  public DetailRowBinding(DataBindingComponent _bindingComponent, View _root
    , RelativeLayout containerLayout, TextView titleView, TextView subtitleView) {
    super(_bindingComponent, _root, 0);
      this.containerLayout = containerLayout;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
  }
  public final RelativeLayout containerLayout;
  public final TextView titleView;
  public final TextView subtitleView;
  /**
   * Read by MediaRowBinding.executeBindings; a null value leaves both texts null and the row
   * layout GONE.
   */
  public PhotoDetails details;

}
