package com.bramerel.gallery.secret.album.video.status.maker.videoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

import com.bramerel.gallery.secret.album.video.status.maker.FfmpegMedia;
import com.bramerel.gallery.secret.album.video.status.maker.PhotoApp;
import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.photovideostatus.activity.MusicListActivity;
import com.bramerel.gallery.secret.album.video.status.maker.videostatus.ui.SaveVideoFileActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.Arrays;

import app.filter.AudioMixDialogFragment;
import app.filter.VideoFilterDialogFragment;
import app.gallery.data.FolderInfo;
import app.ui.holder.FilterType;

/** The video editor on a gallery video: each change is written to a new video, which the save screen gets. */
@RunWith(RobolectricTestRunner.class)
public class VideoEditorActivityTest {
    @After
    public void stopKoin() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    private File source;
    private VideoEditorActivity activity;

    @Before
    public void openOnAVideo() throws Exception {
        source = FfmpegMedia.video(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "clip.mp4"), 3);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoEditorActivity.class).putExtra("path", source.getPath());
        activity = Robolectric.buildActivity(VideoEditorActivity.class, intent).setup().get();
    }

    /** The save screen's video, once the editor has opened it. */
    private String savedVideo() throws InterruptedException {
        Intent[] saved = new Intent[1];
        FfmpegMedia.await(() -> (saved[0] = shadowOf(activity.getApplication()).getNextStartedActivity()) != null);
        assertEquals(SaveVideoFileActivity.class.getName(), saved[0].getComponent().getClassName());
        String video = saved[0].getStringExtra("videourl");
        assertNotEquals(source.getPath(), video);
        assertEquals(video, activity.getPath());
        return video;
    }

    /** Music: the cutter's song goes to the mix dialog, whose Done writes the video that the save screen gets. */
    private String mixSong() throws Exception {
        File song = new File(activity.getCacheDir(), "song.mp3");
        FfmpegMedia.run("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "sine=frequency=880:duration=1", song.getPath());
        activity.binding.layoutBottom.performClick();
        Intent cutter = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(MusicListActivity.class.getName(), cutter.getComponent().getClassName());
        // the cutter hands its cut back as PhotoApp.currentTask
        FolderInfo cut = new FolderInfo();
        cut.displayName = song.getPath();
        PhotoApp.instance.currentTask = cut;
        shadowOf(activity).receiveResult(cutter, Activity.RESULT_OK, new Intent());
        ShadowLooper.idleMainLooper();

        AudioMixDialogFragment mix = (AudioMixDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("music");
        mix.requireView().findViewById(R.id.btn_done).performClick();
        return savedVideo();
    }

    @Test
    public void musicCutForTheVideoIsMixedIntoANewVideo() throws Exception {
        String video = mixSong();
        assertEquals("h264\naac", FfmpegMedia.probe(video, "stream=codec_name", null));
        assertEquals(3000, FfmpegMedia.durationMs(video), 300);
    }

    @Test
    public void musicOnAVideoWithNoSoundIsTheSongAlone() throws Exception {
        source = new File(source.getParent(), "silent.mp4");
        FfmpegMedia.run("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "testsrc=size=320x240:rate=15:duration=3",
                "-pix_fmt", "yuv420p", source.getPath());
        FfmpegMedia.describe(source.getPath());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoEditorActivity.class).putExtra("path", source.getPath());
        activity = Robolectric.buildActivity(VideoEditorActivity.class, intent).setup().get();
        String video = mixSong();
        assertEquals("h264\naac", FfmpegMedia.probe(video, "stream=codec_name", null));
        assertEquals(3000, FfmpegMedia.durationMs(video), 300);
    }

    @Test
    public void filterIsAppliedToANewVideo() throws Exception {
        activity.binding.layoutControls.performClick();
        ShadowLooper.idleMainLooper();
        VideoFilterDialogFragment filter = (VideoFilterDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("filter");
        filter.onItemClick(Arrays.asList(FilterType.values()), FilterType.GRAY_SCALE.ordinal());
        filter.getStart_codec_button().performClick();
        String video = savedVideo();
        assertEquals("320\n240", FfmpegMedia.probe(video, "stream=width,height", "v:0"));
        // gray: no colour left (the source's test pattern is saturated)
        String saturation = FfmpegMedia.run("ffprobe", "-v", "error", "-f", "lavfi", "-i", "movie=" + video + ",signalstats",
                "-show_entries", "frame_tags=lavfi.signalstats.SATMAX", "-read_intervals", "%+#1", "-of", "default=nw=1:nk=1");
        assertTrue(saturation, Integer.parseInt(saturation) < 5);
    }
}
