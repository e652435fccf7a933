package com.bramerel.gallery.secret.album.video.status.maker.videostatus.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;

import com.bramerel.gallery.secret.album.video.status.maker.FfmpegMedia;
import com.bramerel.gallery.secret.album.video.status.maker.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** The trim: the range bar's part is cut, then ffmpeg encodes it (BackgroundTask 3) for the editors. */
@RunWith(RobolectricTestRunner.class)
public class VideoTrimActivityTest {
    @After
    public void stopKoin() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    @Test
    public void trimsTheChosenRangeIntoANewVideo() throws Exception {
        File source = FfmpegMedia.video(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "clip.mp4"), 4);
        VideoEditorActivity.trimmedVideoPath = null;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoTrimActivity.class).putExtra("path", source.getPath());
        VideoTrimActivity activity = Robolectric.buildActivity(VideoTrimActivity.class, intent).setup().get();
        // the range bar's thumbs on 1 s and 3 s of the 4 s video
        activity.rangeSeekBar.thumbs.get(0).x = 25f;
        activity.rangeSeekBar.thumbs.get(1).x = 75f;

        activity.findViewById(R.id.btnTrim).performClick();
        FfmpegMedia.await(activity::isFinishing);

        String trimmed = VideoEditorActivity.trimmedVideoPath;
        assertNotNull(trimmed);
        assertTrue(trimmed, trimmed.contains("/.temp_trimmer/video_trimer_"));
        assertEquals("h264\naac", FfmpegMedia.probe(trimmed, "stream=codec_name", null));
        assertEquals(2000, FfmpegMedia.durationMs(trimmed), 300);
        assertFalse("the cut before encoding is deleted", new File(activity.getTempPath()).exists());
        assertTrue(source.exists());
    }
}
