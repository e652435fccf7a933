package app.theme;

import com.bramerel.gallery.secret.album.video.status.maker.R;

/**
 * The themes of the photos-to-video maker, as its theme list shows them: a preview picture and the
 * music a theme plays (a raw resource; 0 where the tree holds no music, so the video gets none).
 */
public enum MediaType {
    Classic(R.drawable.video, 0),
    Colorful(R.drawable.music, 0);

    private final int previewRes;
    private final int musicRes;

    MediaType(int previewRes, int musicRes) {
        this.previewRes = previewRes;
        this.musicRes = musicRes;
    }

    public int getPreviewRes() {
        return previewRes;
    }

    /** The theme's music, a raw resource id. */
    public int c() {
        return musicRes;
    }
}
