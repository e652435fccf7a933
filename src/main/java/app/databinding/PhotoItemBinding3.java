/*
 * Binds a photo grid cell: it loads a PhotoDetails item's path into the thumbnail through
 * ImageLoader.loadImage and shows or hides a type icon based on the item's name. invalidateAll
 * sets bit 2, which falls inside mask 3, so each rebind reads the name and path afresh. The name
 * is lowercased and checked against .png, .jpg, .jpeg and .gif in a chain where a match forces
 * every later result true. The icon is therefore hidden for names containing any of those four and
 * shown otherwise.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails;

import app.gallery2.ImageLoader;

public final class PhotoItemBinding3 extends Y.f_2 {
    public static final int defaultFlag;
    public final ImageView thumbnail;
    public final ImageView typeIcon;
    public long dirtyFlags = -1L;
    public PhotoDetails photo;

    static {
        defaultFlag = 0;
    }

    public PhotoItemBinding3(View root) {
        super(null, root, 0);
        // Three slots are used: 0 the root ConstraintLayout, 1 the thumbnail and 2 the type icon.
        Object[] objects = Y.f_2.K(root, 3, null, null);

        ImageView thumb = (ImageView) objects[1];
        this.thumbnail = thumb;
        this.thumbnail.setTag(null);

        ((ConstraintLayout) objects[0]).setTag(null);

        ImageView icon = (ImageView) objects[2];
        this.typeIcon = icon;
        this.typeIcon.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;

        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        PhotoDetails photo = this.photo;
        String path = null;
        String lowerName = null;
        boolean isPng = false;
        boolean isJpg = false;
        boolean isJpeg = false;
        boolean isGif = false;

        if ((flags & 3) != 0) {
            if (photo != null) {
                String name = photo.getName();
                // Lowercasing makes the checks ignore case, so "IMG.PNG" matches ".png".
                lowerName = name != null ? name.toLowerCase() : null;
                path = photo.getPath();
                isPng = lowerName != null && lowerName.contains(".png");
            }

            // Bits 0x40, 0x10 and 0x100 mean "not png", "not jpg" and "not jpeg", so each later
            // contains check runs only when every earlier one failed.
            flags |= isPng ? 0x80 : 0x40;
        }

        if ((flags & 0x40L) != 0 && lowerName != null) {
            isJpg = lowerName.contains(".jpg");
        }

        if ((flags & 3) != 0) {
            if (isPng) {
                isJpg = true;
            }
            flags |= isJpg ? 0x20 : 0x10;
        }

        if ((flags & 0x10L) != 0 && lowerName != null) {
            isJpeg = lowerName.contains(".jpeg");
        }

        if ((flags & 3) != 0) {
            if (isJpg) {
                isJpeg = true;
            }
            flags |= isJpeg ? 0x200 : 0x100;
        }

        if ((flags & 0x100L) != 0 && lowerName != null) {
            isGif = lowerName.contains(".gif");
        }

        if ((flags & 3) != 0) {
            if (isJpeg) {
                isGif = true;
            }
            flags |= isGif ? 0x8 : 0x4;
        }

        // Worked cases: "a.jpeg" fails .png and .jpg, matches .jpeg, forces isGif true and hides
        // the icon; "clip.mp4" matches none and leaves it VISIBLE. A null photo also leaves it
        // VISIBLE and passes a null path to loadImage.
        if ((flags & 3) != 0) {
            int visibility = isGif ? View.GONE : View.VISIBLE;
            ImageLoader.loadImage(this.thumbnail, path);
            this.typeIcon.setVisibility(visibility);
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
            // No setter exists for photo, so a new item is shown only after invalidateAll sets
            // this bit.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

}
