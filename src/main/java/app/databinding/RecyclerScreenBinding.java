/*
 * Concrete binding for a screen with two buttons and two lists, with no bound data: the views go
 * to ButtonRecyclerBinding, and the flag methods only track a pending invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.gallery.secret.album.video.status.maker.R;

public final class RecyclerScreenBinding extends ButtonRecyclerBinding {

  /**
   * Six ids (toolbar, select_all, erase, erase_all, recycler_view, selectionView) mapped to slots
   * 1 to 6, filled once when the class loads.
   */
  public static final SparseIntArray sViewIdMap = new SparseIntArray();
  static {
    sViewIdMap.put(R.id.toolbar, 1);
    sViewIdMap.put(R.id.select_all, 2);
    sViewIdMap.put(R.id.erase, 3);
    sViewIdMap.put(R.id.erase_all, 4);
    sViewIdMap.put(R.id.recycler_view, 5);
    sViewIdMap.put(R.id.selectionView, 6);
  }

  /**
   * Starts at 0 with no invalidateAll in the constructor, so nothing is pending until one is
   * called.
   */
  public long mDirtyFlags;

  public RecyclerScreenBinding(DataBindingComponent daggerComponent, View root, Button firstButton,
    Button secondButton, RecyclerView firstList, RecyclerView secondList) {
    super(daggerComponent, root, firstButton, secondButton, firstList, secondList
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
    // Clears the flag without touching a view, so hasPendingBindings returns false afterwards.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
