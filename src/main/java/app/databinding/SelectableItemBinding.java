/*
 * Binds a PhotoDetails to a selectable item: the name view shows the item's name, and a selection
 * layout is visible only while the item is selected. The public constructor collects four views
 * and passes slot 0 to PhotoDetailBindingBase, which exposes it as layoutRoot; it then calls
 * invalidateAll to set 0x8. executeBindings copies and clears mDirtyFlags under the lock, then
 * reads details and applies name and visibility when the 0x9 mask matches.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bramerel.gallery.secret.album.video.status.maker.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class SelectableItemBinding extends PhotoDetailBindingBase {

  public static final SparseIntArray sViewIdMap = new SparseIntArray();
  static {
    // Only the selection id needs an explicit slot (3), passed with the slot count 4.
    sViewIdMap.put(R.id.selection, 3);
  }
  public final TextView nameView;

  public final ConstraintLayout selectionLayout;

  /**
   * The initial -1 is replaced by 0x8 when the constructor calls invalidateAll.
   */
  public long mDirtyFlags = -1L;

  public SelectableItemBinding(View root) {
    // The views are collected in the this(...) argument so the private constructor can hand slot 0
    // to super, which Java requires first.
    this(root, Y.f_2.K(root, 4, null, sViewIdMap));
  }

  private SelectableItemBinding(View root, Object[] bindings) {
    super(null, root, (ConstraintLayout) bindings[0]);
    // Slot 1 is the name text and slot 2 the selection layout.
    this.nameView = (TextView) bindings[1];
    this.nameView.setTag(null);
    this.selectionLayout = (ConstraintLayout) bindings[2];
    this.selectionLayout.setTag(null);
    this.layoutRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x8 is inside the 0x9 mask, so a full invalidate refreshes both the name and the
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
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String detailsName = null;
    com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails details = this.details;
    int selectionLayoutVISIBLEVISIBLEGONE = 0;
    java.lang.String detailsStringName = null;
    boolean detailsSelected = false;

    if ((dirtyFlags & 0x9L) != 0) {

        // With null details the name stays null and selected false, so the text is cleared and the
        // selection layout is GONE.
        if (details != null) {
            // read details.name
            detailsStringName = details.getName();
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

        // read details.selected ? View.VISIBLE : View.GONE
        selectionLayoutVISIBLEVISIBLEGONE = ((detailsSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x9L) != 0) {

        TextViewBindingAdapter.setText(this.nameView, detailsName);
        this.selectionLayout.setVisibility(selectionLayoutVISIBLEVISIBLEGONE);
    }
  }
}
