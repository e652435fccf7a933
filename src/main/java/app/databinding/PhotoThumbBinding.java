/*
 * Binds a PhotoDetails to a thumbnail tile: the image view receives a thumbnail loaded from the
 * item's path, an overlay is shown only while the item is selected, and the container's content
 * description becomes the file name. The constructor collects three views, clears their tags and
 * calls invalidateAll to set bit 0x8. executeBindings copies and clears mDirtyFlags under the
 * lock, then applies path and selection from details when the 0x9 mask matches.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails;

import app.gallery.video.VideosByFolderAdapter;

public final class PhotoThumbBinding extends Y.f_2 {

  public static final int DEFAULT_VALUE = 0;

  /**
   * Read on each rebind; null means a null thumbnail path, no content description and the overlay
   * GONE.
   */
  public PhotoDetails details;

  public final ImageView imageView;

  public final ConstraintLayout overlayLayout;
  public final ConstraintLayout containerLayout;

  /**
   * The constructor's invalidateAll overwrites this initial -1 with 0x8.
   */
  public long mDirtyFlags = -1L;

  public PhotoThumbBinding(View root) {
    super(null, root, 0);
    // Slot 0 is the container, slot 1 the image view, slot 2 the overlay.
    final Object[] bindings = Y.f_2.K(root, 3, null, null);
    this.imageView = (ImageView) bindings[1];
    this.imageView.setTag(null);
    this.overlayLayout = (ConstraintLayout) bindings[2];
    this.overlayLayout.setTag(null);
    this.containerLayout = (ConstraintLayout) bindings[0];
    this.containerLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x8 passes the 0x9 mask, so one call redoes the thumbnail, overlay and description
        // together.
        mDirtyFlags = 0x8L;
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
    long dirtyFlags = 0;
    synchronized(this) {
        // Clearing while holding the lock means bits set during the view updates survive for the
        // next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    PhotoDetails details = this.details;
    int overlayLayoutVISIBLEVISIBLEGONE = 0;
    java.lang.String detailsPath = null;
    java.lang.String detailsStringPath = null;
    boolean detailsSelected = false;

    if ((dirtyFlags & 0x9L) != 0) {

        if (details != null) {
            // read details.path
            detailsStringPath = details.getPath();
            // read details.selected
            detailsSelected = details.isSelected();
        }
        if((dirtyFlags & 0x9L) != 0) {
            if(detailsSelected) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
            detailsPath = detailsStringPath;

        // read details.selected ? View.VISIBLE : View.GONE
        overlayLayoutVISIBLEVISIBLEGONE = ((detailsSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x9L) != 0) {

        // Called even when the path is null, so the image view is handed to the loader on every
        // matching rebind.
        VideosByFolderAdapter.loadThumbnail(this.imageView, detailsPath);
        this.overlayLayout.setVisibility(overlayLayoutVISIBLEVISIBLEGONE);
        // The file's name tells the tile apart (a tap selects it).
        this.containerLayout.setContentDescription(detailsPath == null ? null : new java.io.File(detailsPath).getName());
    }
  }
}
