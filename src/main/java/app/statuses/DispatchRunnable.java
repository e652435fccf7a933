package app.statuses;

import android.view.Surface;

import java.util.WeakHashMap;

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
    // The surface last attached for each renderer, released when the next one replaces it.
    private static final WeakHashMap<VideoRenderer, Surface> attachedSurfaces = new WeakHashMap<>();

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }


    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((StatusFilesFragment) this.target).loadFiles();
                return;
            case 1:
                VideoRenderer renderer = (VideoRenderer) this.target;
                renderer.getClass();
                // A new Surface is made from the renderer's texture only when a player exists;
                // the one made on an earlier run is released once replaced.
                Player exoPlayer = renderer.player;
                if (exoPlayer != null) {
                    Surface surface = new Surface(renderer.textureHolder.surfaceTexture);
                    exoPlayer.setVideoSurface(surface);
                    Surface previous = attachedSurfaces.put(renderer, surface);
                    if (previous != null) {
                        previous.release();
                    }
                    return;
                }
                return;
            default:
                ((PendingUpdate) this.target).perform();
                return;
        }
    }
}
