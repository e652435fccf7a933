/*
 * Updates PlayerSurfaceView's aspect ratio from the player's reported video size and asks the view
 * to lay itself out again.
 */
package app.video.render;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.video.VideoSize;

public final class VideoSizeListener implements Player.Listener {

    public final PlayerSurfaceView playerSurfaceView;

    public VideoSizeListener(PlayerSurfaceView playerSurfaceView) {
        this.playerSurfaceView = playerSurfaceView;
    }

    @Override
    public final void onRenderedFirstFrame() {
    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
        // The ratio includes the pixel shape. For example, 1440×1080 with pixelWidthHeightRatio
        // 1.333 gives 1.778, the same as 1920×1080 with square pixels.
        float ratio = (((float) videoSize.width) / ((float) videoSize.height)) * videoSize.pixelWidthHeightRatio;
        PlayerSurfaceView playerSurfaceView = this.playerSurfaceView;
        playerSurfaceView.aspectRatio = ratio;
        playerSurfaceView.requestLayout();
    }
}
