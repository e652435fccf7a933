package playback;

import android.content.Context;

/**
 * Whether a video opened from the viewer plays in the background service instead of the player
 * screen. Stored under "background_play" in the app preferences; nothing in the app sets it yet,
 * so videos open in the player screen.
 */
public final class PlaybackSettings {
    private PlaybackSettings() {
    }

    public static boolean isBackgroundPlayEnabled(Context context) {
        return context.getSharedPreferences("GOGO_GALLERY_PREF", Context.MODE_PRIVATE).getBoolean("background_play", false);
    }
}
