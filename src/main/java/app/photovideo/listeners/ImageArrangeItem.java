package app.photovideo.listeners;

import androidx.recyclerview.widget.H_2;

import com.bramerel.gallery.secret.album.video.status.maker.photovideostatus.activity.ImageArrangeActivity;

public final class ImageArrangeItem extends H_2 {
    public final ImageArrangeActivity activity;

    /**
     * Keeps the arranging activity and starts the inherited a at -1.
     */
    public ImageArrangeItem(ImageArrangeActivity imageArrangeActivity) {
        this.activity = imageArrangeActivity;
        this.a = -1;
    }
}
