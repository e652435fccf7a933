/*
 * Binds a preview image and a play icon to the PhotoDetails in preview, and shows the icon only
 * for video items. The constructor stores the given views and leaves dirtyFlags at 0, so nothing
 * is pending until I() sets bit 4. E() then takes and clears the bits and, on bit 1 or 4, loads
 * the image from the item's path and sets the icon's visibility. H() reports whether any bit is
 * pending.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails;

import app.gallery2.ImageLoader;

public final class PhotoPreviewBinding extends Y.f_2 {
    public PhotoDetails preview;
    public long dirtyFlags;
    public final ImageView ivPreview;
    public final ImageView ivVideoPlay;

    public PhotoPreviewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ImageView ivPreview, ImageView ivVideoPlay) {
        super(bindingComponent, root, 0);
        this.ivPreview = ivPreview;
        this.ivVideoPlay = ivVideoPlay;
    }

    @Override
    public final void E() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PhotoDetails showSelectable = this.preview;
        String path = null;
        int playVisibility = 0;
        if ((flags & 5) != 0) {
            String type = null;
            if (showSelectable != null) {
                type = showSelectable.getMieType();
                path = showSelectable.getPath();
            }
            String previewTypeJavaLangStringLowerCase = null;
            if (type != null) {
                // Lowercasing makes the match ignore case, so "Video/MP4" and "video/mp4" both
                // contain "video".
                previewTypeJavaLangStringLowerCase = type.toLowerCase();
            }
            boolean isVideo;
            if (previewTypeJavaLangStringLowerCase != null) {
                isVideo = previewTypeJavaLangStringLowerCase.contains("video");
            } else {
                isVideo = false;
            }
            if ((flags & 5) != 0) {
                flags |= isVideo ? 16 : 8;
            }
            // Non-video types and unknown types hide the icon (8); for example, "image/jpeg" or a
            // null type give 8, while "video/mp4" keeps 0.
            if (!isVideo) {
                playVisibility = 8;
            }
        }
        if ((flags & 5) != 0) {
            ImageLoader.loadImage(this.ivPreview, path);
            this.ivVideoPlay.setVisibility(playVisibility);
        }
    }

    @Override
    public final void I() {
        synchronized (this) {
            this.dirtyFlags = 4L;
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
