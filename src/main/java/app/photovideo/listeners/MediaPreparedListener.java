/*
 * Reacts to a MediaPlayer becoming prepared, chosen by a type code. With 0 it reads the duration
 * and stops the player. With any other value the target must be a VideoShareActivity: the player
 * seeks to 100 ms, the seek bar's max becomes the duration in milliseconds, and the two time
 * labels show the current position and the total length as formatted by AppCleaner.formatDuration.
 */
package app.photovideo.listeners;

import android.media.MediaPlayer;

import util.AppCleaner;

import com.bramerel.gallery.secret.album.video.status.maker.photovideostatus.activity.VideoShareActivity;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {

    public final int type;
    public final Object target;

    public MediaPreparedListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onPrepared(final MediaPlayer mediaPlayer) {
        switch (type) {
            case 0:
                mediaPlayer.getDuration();
                mediaPlayer.stop();
                break;
            default:
                VideoShareActivity videoShareActivity = (VideoShareActivity) target;
                try {
                    mediaPlayer.seekTo(100);
                    videoShareActivity.seekBar.setMax((int) mediaPlayer.getDuration());
                    mediaPlayer.getDuration();
                    mediaPlayer.getDuration();
                    videoShareActivity.currentTimeText.setText(AppCleaner.formatDuration((long) mediaPlayer.getCurrentPosition()));
                    videoShareActivity.durationText.setText(AppCleaner.formatDuration(mediaPlayer.getDuration()));
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
