package com.bramerel.gallery.secret.album.video.status.maker.ui.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;

import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.ui.gallery.photos.FullScreenImageActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** The video player: a video opened from the viewer plays, pauses, seeks and rotates; the floating player takes it over. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {
    @After
    public void stopKoin() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    private static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(5);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        assertTrue(done.getAsBoolean());
    }

    private ActivityController<VideoPlayerActivity> screen;

    /** A ten-second clip on shared storage, opened as the vault's list opens a video: the viewer's path form. */
    private VideoPlayerActivity open() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(Environment.getExternalStorageDirectory(), "Movies/clip.mp4");
        file.getParentFile().mkdirs();
        try (InputStream in = getClass().getResourceAsStream("/player/clip.mp4")) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        Intent view = new Intent(app, FullScreenImageActivity.class).putExtra("path", file.getPath()).putExtra("type", "video");
        Robolectric.buildActivity(FullScreenImageActivity.class, view).setup();
        Intent play = shadowOf(app).getNextStartedActivity();
        screen = Robolectric.buildActivity(VideoPlayerActivity.class, play).setup();
        waitFor(() -> VideoPlayerActivity.player.isPlaying());
        return screen.get();
    }

    @Test
    public void aVideoFromTheViewerPlaysPausesSeeksAndRotates() throws Exception {
        VideoPlayerActivity activity = open();
        assertEquals(10000, VideoPlayerActivity.player.getDuration(), 100);
        activity.findViewById(R.id.exo_pause).performClick();
        assertFalse(VideoPlayerActivity.player.getPlayWhenReady());
        long before = VideoPlayerActivity.player.getCurrentPosition();
        // a swipe to the right seeks forward: 90 s across the screen's width, a tenth of it 9 s
        long t = SystemClock.uptimeMillis();
        float width = activity.screenWidth;
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 200, 0);
        MotionEvent move = MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_MOVE, 10 + width / 10, 201, 0);
        MotionEvent up = MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, 10 + width / 10, 201, 0);
        VideoPlayerActivity.playerView.dispatchTouchEvent(down);
        VideoPlayerActivity.playerView.dispatchTouchEvent(move);
        VideoPlayerActivity.playerView.dispatchTouchEvent(up);
        ShadowLooper.idleMainLooper();
        assertEquals(before + 9000, VideoPlayerActivity.player.getCurrentPosition(), 300);
        activity.findViewById(R.id.exo_play).performClick();
        waitFor(() -> VideoPlayerActivity.player.isPlaying());
        // the rotate buttons
        activity.findViewById(R.id.forward).performClick();
        assertEquals(1, activity.getRequestedOrientation());
        activity.findViewById(R.id.backward).performClick();
        assertEquals(0, activity.getRequestedOrientation());
    }

    @Test
    public void theFloatingPlayerAsksForTheOverlayThenTakesThePlaybackOver() throws Exception {
        VideoPlayerActivity activity = open();
        activity.findViewById(R.id.fullscreen_button).performClick();
        ShadowActivity.IntentForResult ask = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, ask.intent.getAction());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // refused: the player stays and says so
        shadowOf(activity).receiveResult(ask.intent, Activity.RESULT_CANCELED, null);
        assertFalse(activity.isFinishing());
        assertEquals("Please Allow App Overlay From settings Or click again", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        // allowed: the floating player's service gets the list and the player closes
        ShadowSettings.setCanDrawOverlays(true);
        activity.findViewById(R.id.fullscreen_button).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(ForegroundService.class.getName(), started.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        screen.pause().stop().destroy();
        ServiceController<ForegroundService> service = Robolectric.buildService(ForegroundService.class, started).create().startCommand(0, 1);
        waitFor(() -> ForegroundService.player != null && ForegroundService.player.isPlaying());
        assertEquals(VideoPlayerActivity.playlist, ForegroundService.pathPlaylist);
        assertTrue(shadowOf(service.get()).getLastForegroundNotification() != null);
        // expand returns the video to the full player
        service.get().expand.performClick();
        Intent back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(VideoPlayerActivity.playlist, back.getStringArrayListExtra("videoList"));
        assertNull(ForegroundService.player);
        // close ends a floating player and opens nothing
        Robolectric.buildService(ForegroundService.class, started).create().startCommand(0, 1).get().close.performClick();
        assertNull(ForegroundService.player);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
