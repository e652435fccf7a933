package app.theme;

import com.bramerel.gallery.secret.album.video.status.maker.R;

/**
 * The themes of the photos-to-video maker, as its theme list shows them: a preview picture and the
 * music a theme plays (a raw resource: the tree holds no theme's song, so each plays res/raw/theme_song,
 * a plain tone).
 */
public enum MediaType {
    Classic(R.drawable.video, R.raw.theme_song),
    Colorful(R.drawable.music, R.raw.theme_song);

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
