package app.statuses;

import android.view.Surface;

import com.google.android.exoplayer2.Player;

import app.video.render.VideoRenderer;

import tasks.PendingUpdate;

/**
 * kind decides how target is cast: 0 reloads a fragment's files, 1 attaches a surface to the
 * player, others call perform(). A mismatched target throws ClassCastException.
 */
public final class DispatchRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }


    @Override
    public final void run() {
        switch (kind) {
            case 0:
                StatusFilesFragment this_ = (StatusFilesFragment) this.target;
                this_.loadFiles();
                return;
            case 1:
                VideoRenderer renderer = (VideoRenderer) this.target;
                renderer.getClass();
                // A new Surface is made on every run from the renderer's texture. With no player,
                // it is left unattached.
                Surface surface = new Surface(renderer.textureHolder.surfaceTexture);
                Player exoPlayer = renderer.player;
                if (exoPlayer != null) {
                    exoPlayer.setVideoSurface(surface);
                    return;
                }
                return;
            default:
                PendingUpdate update = (PendingUpdate) this.target;
                update.perform();
                return;
        }
    }
}
