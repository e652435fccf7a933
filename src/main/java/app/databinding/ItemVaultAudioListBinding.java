package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails;

/**
 * Row of one hidden audio file (layout item_vault_audio_list): its name and size. MediaAdapter
 * wires the clicks to AudioViewHolder: imageSecond and layoutInfo play the file, imageFirst and a
 * long press select it.
 */
public final class ItemVaultAudioListBinding extends Y.f_2 {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;
    public PhotoDetails details;
    public final ConstraintLayout rootLayout;
    public final TextView nameText;
    public final TextView sizeText;
    public final ImageView imageFirst;
    public final ImageView imageSecond;
    public final LinearLayout layoutInfo;

    static {
        sViewsWithIds.put(R.id.image_first, 3);
        sViewsWithIds.put(R.id.image_second, 4);
        sViewsWithIds.put(R.id.layout_info, 5);
    }

    public ItemVaultAudioListBinding(View root) {
        this(root, K(root, 6, null, sViewsWithIds));
    }

    /** Slots 0 to 2 are the root, name and size views, whose tags are cleared; 3 to 5 come from sViewsWithIds. */
    private ItemVaultAudioListBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.nameText = (TextView) bindings[1];
        this.sizeText = (TextView) bindings[2];
        this.imageFirst = (ImageView) bindings[3];
        this.imageSecond = (ImageView) bindings[4];
        this.layoutInfo = (LinearLayout) bindings[5];
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.sizeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-invalidation bit; bit 1 marks a new details value.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PhotoDetails item = this.details;
        if ((flags & 3L) != 0) {
            String name = null;
            String size = null;
            if (item != null) {
                name = item.getName();
                size = item.getSize();
            }
            TextViewBindingAdapter.setText(this.nameText, name);
            TextViewBindingAdapter.setText(this.sizeText, size);
        }
    }
}
