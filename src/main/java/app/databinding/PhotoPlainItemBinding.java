/*
 * Binds one video grid cell. Each pass loads the thumbnail of the current PhotoDetails path
 * through VideosByFolderAdapter.loadThumbnail, shows the selection overlay only when the item is
 * selected, and names the container after the file. Flags are taken and cleared under the object's
 * lock, and work happens only when bit 1 or bit 8, the value invalidateAll sets, is present.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.gallery.video.VideosByFolderAdapter;

import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails;

public final class PhotoPlainItemBinding extends Y.f_2 {

    public static final int DEFAULT_MODE = 0;

    public PhotoDetails details;
    /**
     * Starts with all bits set; the constructor's closing invalidateAll call overwrites the value
     * with 8.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final ConstraintLayout selectedOverlay;
    @NonNull
    public final ImageView thumbnail;

    public PhotoPlainItemBinding(View rootView) {
        this(rootView, mapBindings(null, rootView, 3, null, null));
    }

    /**
     * mapBindings fills three slots here: the container at 0, the thumbnail at 1 and the selection
     * overlay at 2.
     */
    private PhotoPlainItemBinding(View rootView, Object[] views) {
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
            // Copying then zeroing under one lock keeps bits that arrive mid-pass for the next
            // pass.
            mask = dirtyFlags;
            dirtyFlags = 0L;
        }
        PhotoDetails detail = this.details;
        String path = null;
        int selectionVisibility = 0;
        // Bit 1 or bit 8; for example, a mask of 8 after invalidateAll gives 8 & 9 = 8, so the
        // cell is rebound.
        boolean hasDetail = (mask & 9L) != 0L;
        if (hasDetail) {
            boolean selected = false;
            // Without details, path stays null and selected stays false, which hides the overlay
            // and clears the content description.
            if (detail != null) {
                path = detail.getPath();
                selected = detail.isSelected();
            }
            if ((mask & 9L) != 0L) {
                mask |= selected ? 32L : 16L;
            }
            // VISIBLE only for a selected item; otherwise GONE, so the overlay is removed from
            // layout.
            selectionVisibility = selected ? View.VISIBLE : View.GONE;
        }
        if (hasDetail) {
            // For a path such as /x/clip.mp4 the description set below becomes clip.mp4.
            VideosByFolderAdapter.loadThumbnail(this.thumbnail, path);
            this.selectedOverlay.setVisibility(selectionVisibility);
            // The file's name tells the cell apart (a tap plays it, a long press selects it).
            this.containerLayout.setContentDescription(path == null ? null : new java.io.File(path).getName());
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
