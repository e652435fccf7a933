/*
 * Concrete binding for the player screen with no bound data: the constructor passes the eight
 * views to PlayerItemBinding, and the flag methods only record whether invalidateAll has run since
 * the last executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.button.MaterialButton;
import com.bramerel.gallery.secret.album.video.status.maker.R;

public final class PlayerScreenBinding extends PlayerItemBinding {

  /**
   * Eleven view ids mapped to slots 1 to 11; the first two keys are written as literal ids rather
   * than R constants, and the map is filled once when the class loads.
   */
  public static final SparseIntArray sViewIdMap = new SparseIntArray();
  static {
    sViewIdMap.put(2131362005, 1);
    sViewIdMap.put(2131363071, 2);
    sViewIdMap.put(R.id.sec_image, 3);
    sViewIdMap.put(R.id.action_button, 4);
    sViewIdMap.put(R.id.action_layout, 5);
    sViewIdMap.put(R.id.sec_title, 6);
    sViewIdMap.put(R.id.sec_txt, 7);
    sViewIdMap.put(R.id.sec_btn, 8);
    sViewIdMap.put(R.id.sec_image_root, 9);
    sViewIdMap.put(R.id.sec_layout, 10);
    sViewIdMap.put(R.id.sec_root, 11);
  }

  /**
   * Starts at 0 because the constructor never calls invalidateAll, so hasPendingBindings is false
   * until that call sets 0x1.
   */
  public long mDirtyFlags;

  public PlayerScreenBinding(DataBindingComponent daggerComponent, View root, ImageView firstImage,
    ImageView secondImage, MaterialButton actionButton, ProgressBar progressBar,
    RelativeLayout controlsLayout, TextView titleView, TextView subtitleView, PlayerView playerView) {
    super(daggerComponent, root, firstImage, secondImage, actionButton, progressBar,
                controlsLayout, titleView, subtitleView, playerView
		);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    // Only clears the flag; no view changes, since the class binds no data.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
