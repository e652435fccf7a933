/*
 * Binds one photo detail row: it sets a name text from a PhotoDetails item and shows a selection
 * layout only while that item reports isSelected. The constructor casts three slots of K's result,
 * clears their tags and calls invalidateAll, which sets bit 8. Later, executeBindings reads photo,
 * computes the name and visibility, and applies both together whenever bit 1 or bit 8 was dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails;

public final class PhotoDetailBinding extends PhotoDetailBaseBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public final TextView nameText;
    public final ConstraintLayout selectionLayout;
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(2131362538, 3);
    }

    public PhotoDetailBinding(View root) {
        // Four slots are requested: 0 root, 1 name text, 2 selection layout, with viewIdMap passed
        // alongside.
        this(root, Y.f_2.K(root, 4, null, viewIdMap));
    }

    private PhotoDetailBinding(View root, Object[] objects) {
        super(null, root, (ConstraintLayout) objects[0]);

        TextView nameTextView = (TextView) objects[1];
        this.nameText = nameTextView;
        this.nameText.setTag(null);

        ConstraintLayout selectionLayout = (ConstraintLayout) objects[2];
        this.selectionLayout = selectionLayout;
        this.selectionLayout.setTag(null);

        this.rootLayout.setTag(null);

        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }

        PhotoDetails photo = this.photo;
        String name = null;
        int selectionVisibility = 0;

        // Mask 9 is bits 1 and 8, and invalidateAll sets bit 8, so every invalidation enters this
        // branch.
        if ((flags & 9) != 0) {
            boolean selected = false;

            // With a null photo, name stays null and selected stays false, so the text is set to
            // null and selectionLayout is hidden.
            if (photo != null) {
                selected = photo.isSelected();
                name = photo.getName();
            }

            if ((flags & 9) != 0) {
                if (selected) {
                    flags |= 0x20; // 32
                } else {
                    flags |= 0x10; // 16
                }
            }

            // Example: isSelected() true leaves 0 (View.VISIBLE); false gives View.GONE.
            if (!selected) {
                selectionVisibility = View.GONE;
            }
        }

        if ((flags & 9) != 0) {
            TextViewBindingAdapter.setText(this.nameText, name);
            this.selectionLayout.setVisibility(selectionVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning photo directly sets no bit, so a new item appears only after
            // invalidateAll.
            dirtyFlags = 8L;
        }
        requestRebind();
    }
}
