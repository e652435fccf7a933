/*
 * Concrete binding for a grid of seven image views with no bound data: it hands the views straight
 * to ImageGridBinding, and its flag methods only track whether invalidateAll has run since the
 * last executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.bramerel.gallery.secret.album.video.status.maker.R;

public final class GalleryGridBinding extends ImageGridBinding {

  /**
   * Maps each image id to a slot from 1 to 7; it is static and filled once when the class loads.
   */
  public static final SparseIntArray sViewIdMap = new SparseIntArray();
  static {
    sViewIdMap.put(R.id.first_image, 1);
    sViewIdMap.put(R.id.fifth_image, 2);
    sViewIdMap.put(R.id.sixth_image, 3);
    sViewIdMap.put(R.id.fourth_image, 4);
    sViewIdMap.put(R.id.seventh_image, 5);
    sViewIdMap.put(R.id.second_image, 6);
    sViewIdMap.put(R.id.third_image, 7);
  }

  /**
   * Starts at 0 and the constructor never calls invalidateAll, so hasPendingBindings reports false
   * until invalidateAll sets 0x1.
   */
  public long mDirtyFlags;

  public GalleryGridBinding(DataBindingComponent daggerComponent, View root, ImageView firstImage,
    ImageView secondImage, ImageView thirdImage, ImageView fourthImage, ImageView fifthImage,
    ImageView sixthImage, ImageView seventhImage) {
    super(daggerComponent, root, firstImage, secondImage, thirdImage, fourthImage, fifthImage,
                sixthImage, seventhImage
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
    // Only resets the flags; no view is updated, so after a call hasPendingBindings is false
    // again.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
