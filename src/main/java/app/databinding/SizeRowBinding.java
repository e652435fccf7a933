/*
 * Binds a PhotoDetails to a row: the title view shows the name, the subtitle view shows the size,
 * and a row layout is visible only while the item is selected. The public constructor collects
 * seven views and gives slot 4 (the thumbnail) and slots 0 to 2 to ThumbnailItemBinding, slot 3 to
 * rowLayout, then calls invalidateAll to set 0x8. executeBindings copies and clears mDirtyFlags
 * under the lock and applies name, size and visibility when the 0x9 mask matches.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bramerel.gallery.secret.album.video.status.maker.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class SizeRowBinding extends ThumbnailItemBinding {

  /**
   * Ids mapped to slots 4 to 6; the selection id's slot 4 is the one later passed as the thumbnail
   * ImageView.
   */
  public static final SparseIntArray sViewIdMap = new SparseIntArray();
  static {
    sViewIdMap.put(R.id.selection, 4);
    sViewIdMap.put(R.id.thumbleft, 5);
    sViewIdMap.put(R.id.erase_image, 6);
  }
  public final LinearLayout rowLayout;

  /**
   * Replaced by 0x8 once the constructor calls invalidateAll.
   */
  public long mDirtyFlags = -1L;

  public SizeRowBinding(View root) {
    // Building the view array in the this(...) argument lets the private constructor pass views to
    // super before any field is set.
    this(root, Y.f_2.K(root, 7, null, sViewIdMap));
  }

  private SizeRowBinding(View root, Object[] bindings) {
    // The argument order differs from the slot order: slot 4 comes first because the base
    // constructor takes the thumbnail before the container.
    super(null, root, (ImageView) bindings[4], (RelativeLayout) bindings[0], (TextView) bindings[1],
                (TextView) bindings[2]);
    this.rowLayout = (LinearLayout) bindings[3];
    this.rowLayout.setTag(null);
    this.containerLayout.setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x8 satisfies the 0x9 mask, so a full invalidate rewrites both texts and the row
        // visibility.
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
        // Copying and clearing under the lock lets an invalidate that lands mid-pass trigger the
        // next rebind.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String detailsName = null;
    java.lang.String detailsSize = null;
    com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails details = this.details;
    int rowLayoutVISIBLEVISIBLEGONE = 0;
    java.lang.String detailsStringName = null;
    java.lang.String detailsStringSize = null;
    boolean detailsSelected = false;

    if ((dirtyFlags & 0x9L) != 0) {

        // Null details leave name and size null and selected false, so both texts are cleared and
        // the row layout is GONE.
        if (details != null) {
            // read details.name
            detailsStringName = details.getName();
            // read details.size
            detailsStringSize = details.getSize();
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
            detailsName = detailsStringName;
            detailsSize = detailsStringSize;

        // read details.selected ? View.VISIBLE : View.GONE
        rowLayoutVISIBLEVISIBLEGONE = ((detailsSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x9L) != 0) {

        // thumbnailView is never set here; only the row visibility and the two texts change.
        this.rowLayout.setVisibility(rowLayoutVISIBLEVISIBLEGONE);
        TextViewBindingAdapter.setText(this.titleView, detailsName);
        TextViewBindingAdapter.setText(this.subtitleView, detailsSize);
    }
  }
}
