/*
 * Stand-in for the device's video view (the host's part, no app logic): Robolectric's VideoView only records what it is
 * told and never prepares. Here the view opens its video in a media player (the host's, which learns the duration from
 * MediaProbe), which prepares it; it then plays, pauses, seeks and ends on the app's clock as a device's does, and the
 * app's prepared and completion listeners get that player; a start before it is prepared plays once it is, as VideoView
 * does. Registered for the start (host.Start).
 */
package host;

import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.VideoView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowVideoView;

@Implements(VideoView.class)
public class VideoPlayer extends ShadowVideoView {
    private MediaPlayer player;
    private boolean prepared, playing;

    @Implementation
    protected void setVideoPath(String path) {
        setVideoURI(Uri.parse(path));
    }

    @Implementation
    protected void setVideoURI(Uri uri) {
        super.setVideoURI(uri);
        stopPlayback();
        player = new MediaPlayer();
        try {
            player.setDataSource(realView.getContext(), uri);
        } catch (Exception noMedia) {
            if (getOnErrorListener() != null) getOnErrorListener().onError(player, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            return;
        }
        player.setOnPreparedListener(mp -> {
            prepared = true;
            if (getOnPreparedListener() != null) getOnPreparedListener().onPrepared(mp);
            if (playing) mp.start();
        });
        player.setOnCompletionListener(mp -> {
            playing = false;
            if (getOnCompletionListener() != null) getOnCompletionListener().onCompletion(mp);
        });
        player.prepareAsync();
    }

    @Implementation
    protected void start() {
        super.start();
        playing = true;
        if (prepared) player.start();
    }

    @Implementation
    protected void pause() {
        super.pause();
        playing = false;
        if (prepared && player.isPlaying()) player.pause();
    }

    @Implementation
    protected void seekTo(int ms) {
        super.seekTo(ms);
        if (prepared) player.seekTo(ms);
    }

    @Implementation
    protected int getCurrentPosition() {
        return prepared ? player.getCurrentPosition() : 0;
    }

    @Implementation
    protected int getDuration() {
        return prepared ? player.getDuration() : -1;
    }

    @Implementation
    protected boolean isPlaying() {
        return prepared && player.isPlaying();
    }

    @Implementation
    protected void stopPlayback() {
        super.stopPlayback();
        if (player != null) player.release();
        player = null;
        prepared = playing = false;
    }
}
