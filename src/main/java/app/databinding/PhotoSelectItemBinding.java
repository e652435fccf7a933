/*
 * Binds a selectable photo cell. A pass takes the current PhotoDetails, hands its path to
 * ImageLoader for the thumbnail, and makes the overlay visible only when the item is selected. The
 * pass runs its work only for bit 1 or bit 8, the value invalidateAll sets, and it reads and
 * clears those bits under the object's lock.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.gallery2.ImageLoader;

import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails;

public final class PhotoSelectItemBinding extends Y.f_2 {

    public static final int DEFAULT_MODE = 0;

    public PhotoDetails details;
    /**
     * Initially all ones; invalidateAll at the end of the constructor leaves it at 8.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final ConstraintLayout selectedOverlay;
    @NonNull
    public final ImageView thumbnail;

    public PhotoSelectItemBinding(View rootView) {
        this(rootView, mapBindings(null, rootView, 3, null, null));
    }

    /**
     * The three mapped slots are the container at 0, the thumbnail at 1 and the overlay at 2.
     */
    private PhotoSelectItemBinding(View rootView, Object[] views) {
        super(null, rootView, 0);
        this.thumbnail = (ImageView) views[1];
        this.containerLayout = (ConstraintLayout) views[0];
        this.thumbnail.setTag(null);
        this.selectedOverlay = (ConstraintLayout) views[2];
        this.selectedOverlay.setTag(null);
        this.containerLayout.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long mask;
        synchronized (this) {
            // Swapping the flags out under the lock lets later changes set fresh bits that the
            // next pass will pick up.
            mask = dirtyFlags;
            dirtyFlags = 0L;
        }
        PhotoDetails detail = this.details;
        String path = null;
        int selectionVisibility = 0;
        // A mask of 8 from invalidateAll gives 8 & 9 = 8, which is nonzero, so both the image and
        // the overlay are updated.
        boolean hasDetail = (mask & 9L) != 0L;
        if (hasDetail) {
            boolean selected = false;
            // When details is null, ImageLoader gets a null path and selected stays false.
            if (detail != null) {
                path = detail.getPath();
                selected = detail.isSelected();
            }
            if ((mask & 9L) != 0L) {
                mask |= selected ? 32L : 16L;
            }
            // Unselected items use GONE rather than INVISIBLE, so the overlay does not reserve
            // space.
            selectionVisibility = selected ? View.VISIBLE : View.GONE;
        }
        if (hasDetail) {
            ImageLoader.loadImage(this.thumbnail, path);
            this.selectedOverlay.setVisibility(selectionVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8L;
        }
        requestRebind();
    }
}
