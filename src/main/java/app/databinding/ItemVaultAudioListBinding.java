package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

/**
 * Row of one hidden audio file (layout item_vault_audio_list), like PhotoItemBinding4 for documents:
 * the file's name and size, and layoutDetails only while it is selected.
 */
public final class ItemVaultAudioListBinding extends PhotoItemBindingBase {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts fully dirty (-1), so the first executeBindings writes every view.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout layoutDetails;

    static {
        sViewsWithIds.put(2131362538, 4);
        sViewsWithIds.put(2131362701, 5);
        sViewsWithIds.put(2131362097, 6);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a flag set during the view updates triggers a
            // later pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String sizeVal = null;
        int configSelected = 0;
        String nameVal = null;
        String configText = null;
        boolean configSelectedVal = false;
        final PhotoDetails detailsVal = this.photoDetails;

        // Mask 9 covers bits 1 and 8. invalidateAll sets 8.
        if ((dirtyFlags & 9) != 0) {
            {
                // With null details, name and size stay null and selection stays false, so the
                // texts are cleared and layoutDetails is hidden.
                if (detailsVal != null) {
                    // read detailsVal.size
                    sizeVal = detailsVal.getSize();
                    // read detailsVal.selected
                    configSelectedVal = detailsVal.isSelected();
                    // read detailsVal.name
                    nameVal = detailsVal.getName();
                }
                // The 32/16 bits only record which visibility was chosen. Nothing below reads
                // them.
                if ((dirtyFlags & 9) != 0) {
                    if (configSelectedVal) {
                        dirtyFlags |= 32;
                    } else {
                        dirtyFlags |= 16;
                    }
                }
            }
                // read detailsVal.selected ? View.VISIBLE : View.GONE
                configSelected = ((configSelectedVal) ? (View.VISIBLE) : (View.GONE));
            configText = nameVal;
        }
        if ((dirtyFlags & 9) != 0) {

            this.layoutDetails.setVisibility(configSelected);
            TextViewBindingAdapter.setText(this.textName, configText);
            TextViewBindingAdapter.setText(this.textSize, sizeVal);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    public ItemVaultAudioListBinding(View root) {
        this(root, Y.f_2.mapBindings(root, 7, null, sViewsWithIds));
    }

    /**
     * Slots 4–6 come from sViewsWithIds. Slots 0–3 are the root, name, size and details views,
     * whose tags are cleared once found.
     */
    private ItemVaultAudioListBinding(View root, Object[] bindings) {
        super(null, root, (ImageView) bindings[6], (ImageView) bindings[4], (LinearLayout) bindings[5], (RelativeLayout) bindings[0], (TextView) bindings[1], (TextView) bindings[2]);
        this.layoutDetails = (LinearLayout) bindings[3];
        this.layoutDetails.setTag(null);
        this.layoutRoot.setTag(null);
        this.textName.setTag(null);
        this.textSize.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests the first bind.
        invalidateAll();
    }
}
