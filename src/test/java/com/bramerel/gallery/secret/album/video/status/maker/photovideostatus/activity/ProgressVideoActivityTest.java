package com.bramerel.gallery.secret.album.video.status.maker.photovideostatus.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.bramerel.gallery.secret.album.video.status.maker.FfmpegMedia;
import com.bramerel.gallery.secret.album.video.status.maker.PhotoApp;
import com.bramerel.gallery.secret.album.video.status.maker.photovideostatus.service.CreateImageService;
import com.bramerel.gallery.secret.album.video.status.maker.photovideostatus.service.CreateVideoService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.gallery.data.FolderInfo;
import app.gallery.data.ImageData;

/** The render behind the progress screen: three photos' frames and a song become a video, or the user is told it failed. */
@RunWith(RobolectricTestRunner.class)
public class ProgressVideoActivityTest {
    @After
    public void stopKoin() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    private PhotoApp app;
    private ProgressVideoActivity progress;

    @Before
    public void threeFrames() {
        app = PhotoApp.instance;
        for (int i = 0; i < 3; i++) {
            app.queue.add(new ImageData());
        }
        app.playbackSpeed = 2.0f;
        CreateImageService.isFinished = true;
        progress = Robolectric.buildActivity(ProgressVideoActivity.class).setup().get();
    }

    private void render() {
        CreateVideoService service = Robolectric.buildIntentService(CreateVideoService.class).create().get();
        service.onHandleIntent(new Intent());
    }

    @Test
    public void photosAndSongBecomeAVideoListedAmongTheMadeOnes() throws Exception {
        // the device's media provider, as the start gives it (host.Device): it dates what is inserted
        java.lang.reflect.Method install = Class.forName("host.Device").getDeclaredMethod("install", android.app.Application.class);
        install.setAccessible(true);
        install.invoke(null, app);
        File dir = new File(app.getCacheDir(), "frames");
        dir.mkdirs();
        for (int i = 0; i < 3; i++) {
            File frame = new File(dir, i + ".jpg");
            FfmpegMedia.run("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "color=c=0x" + (i * 3) + "080c0:size=320x240",
                    "-frames:v", "1", frame.getPath());
            app.pendingItems.add(frame.getPath());
        }
        File song = new File(app.getCacheDir(), "song.mp3");
        FfmpegMedia.run("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "sine=frequency=660:duration=8", song.getPath());
        app.currentTask = new FolderInfo();
        app.currentTask.displayName = song.getPath();

        render();
        Intent[] share = new Intent[1];
        FfmpegMedia.await(() -> (share[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(VideoShareActivity.class.getName(), share[0].getComponent().getClassName());
        String video = share[0].getStringExtra(Intent.EXTRA_TEXT);
        assertEquals("h264\naac", FfmpegMedia.probe(video, "stream=codec_name", null));
        assertEquals(5000, FfmpegMedia.durationMs(video), 500);

        VideoAlbumActivity album = Robolectric.buildActivity(VideoAlbumActivity.class).setup().get();
        assertEquals(1, album.videoList.size());
        assertEquals(video, album.videoList.get(0).filePath);
        // dated today: the store's seconds as the row's milliseconds
        assertEquals(util.AppCleaner.format(System.currentTimeMillis()), util.AppCleaner.format(album.videoList.get(0).modifiedAt));
    }

    @Test
    public void failedRenderTellsTheUserAndClosesTheProgress() throws Exception {
        app.pendingItems.add(new File(app.getCacheDir(), "missing.jpg").getPath());
        render();
        FfmpegMedia.await(progress::isFinishing);
        assertEquals("Failed", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(app).getNextStartedActivity() == null);
    }
}
