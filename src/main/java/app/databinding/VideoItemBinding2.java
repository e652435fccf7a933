/*
 * Binds one grid cell to the PhotoDetails in mData: a thumbnail, a play icon shown only for
 * videos, a selection overlay and the cell's content description. The constructor casts four views
 * out of the bindings array and calls I(), which sets bit 8. On bit 1 or 8, E() takes and clears
 * the bits, works out both visibilities from the item, and applies them together with the
 * thumbnail and the description. H() reports whether any bit is pending.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails;

import app.gallery.video.VideosByFolderAdapter;

public final class VideoItemBinding2 extends Y.f_2 {
    public static final int DEFAULT_POSITION;
    public PhotoDetails mData;
    public final ImageView itemImage;
    public final ConstraintLayout containerLayout;
    public long dirtyFlags;
    public final ImageView ivVideoPlay;
    public final ConstraintLayout overlayLayout;

    static {
        DEFAULT_POSITION = 0;
    }

    public VideoItemBinding2(View root) {
        this(root, Y.f_2.K(root, 4, null, null));
    }

    private VideoItemBinding2(View root, Object[] bindings) {
        super(null, root, 0);
        this.itemImage = (ImageView) bindings[1];
        this.containerLayout = (ConstraintLayout) bindings[0];
        // Set to all bits before I() runs, and I() then replaces the value with 8.
        this.dirtyFlags = -1L;
        this.itemImage.setTag(null);
        this.ivVideoPlay = (ImageView) bindings[2];
        this.ivVideoPlay.setTag(null);
        this.overlayLayout = (ConstraintLayout) bindings[3];
        this.overlayLayout.setTag(null);
        this.containerLayout.setTag(null);
        N(root);
        I();
    }

    @Override
    public final void E() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PhotoDetails photoDetails = this.mData;
        String path = null;
        int playVisibility = 0;
        int overlayVisibility;
        if ((flags & 9) != 0) {
            boolean selected;
            String type;
            if (photoDetails != null) {
                selected = photoDetails.isSelected();
                path = photoDetails.getPath();
                type = photoDetails.getMieType();
            } else {
                type = null;
                selected = false;
            }
            if ((flags & 9) != 0) {
                flags |= selected ? 128 : 64;
            }
            // the overlay marks a selected item
            overlayVisibility = selected ? 0 : 8;
            String previewTypeJavaLangStringLowerCase = null;
            if (type != null) {
                // Type matching ignores case, the same way as in PhotoPreviewBinding.
                previewTypeJavaLangStringLowerCase = type.toLowerCase();
            }
            boolean isVideo;
            if (previewTypeJavaLangStringLowerCase != null) {
                isVideo = previewTypeJavaLangStringLowerCase.contains("video");
            } else {
                isVideo = false;
            }
            if ((flags & 9) != 0) {
                flags |= isVideo ? 32 : 16;
            }
            // For example, a selected item of type "video/mp4" gives 0 for both the overlay and
            // the play icon, while an unselected "image/png" gives 8 for both.
            if (!isVideo) {
                playVisibility = 8;
            }
        } else {
            overlayVisibility = 0;
        }
        if ((flags & 9) != 0) {
            // A null path is passed to loadThumbnail as it is.
            VideosByFolderAdapter.loadThumbnail(this.itemImage, path);
            this.ivVideoPlay.setVisibility(playVisibility);
            // The file's name tells the cell apart (a tap opens the viewer, a long press selects it).
            this.containerLayout.setContentDescription(path == null ? null : new java.io.File(path).getName());
            this.overlayLayout.setVisibility(overlayVisibility);
        }
    }

    @Override
    public final void I() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        L();
    }

    @Override
    public final boolean H() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
}
