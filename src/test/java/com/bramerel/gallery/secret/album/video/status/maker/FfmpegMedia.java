package com.bramerel.gallery.secret.album.video.status.maker;

import android.media.MediaMetadataRetriever;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Test media made with the machine's ffmpeg, and what Robolectric's media framework is told of it. */
public final class FfmpegMedia {
    private FfmpegMedia() {
    }

    /** Runs ffmpeg (or ffprobe) and returns what it printed; fails the test when it fails. */
    public static String run(String... command) throws Exception {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String out = new String(process.getInputStream().readAllBytes());
        if (!process.waitFor(60, TimeUnit.SECONDS) || process.exitValue() != 0) {
            throw new AssertionError(String.join(" ", command) + "\n" + out);
        }
        return out.trim();
    }

    /** A 320x240 video of the given seconds at 15 fps (a key frame each second) with a tone. */
    public static File video(File file, int seconds) throws Exception {
        file.getParentFile().mkdirs();
        run("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "testsrc=size=320x240:rate=15:duration=" + seconds,
                "-f", "lavfi", "-i", "sine=frequency=440:duration=" + seconds, "-c:v", "libx264", "-g", "15",
                "-pix_fmt", "yuv420p", "-c:a", "aac", "-shortest", file.getPath());
        describe(file.getPath());
        return file;
    }

    /** Robolectric's retriever answers the file's duration, size and sound as a device's would. */
    public static void describe(String path) throws Exception {
        String[] wh = probe(path, "stream=width,height", "v:0").split("\n");
        DataSource source = DataSource.toDataSource(path);
        long duration = durationMs(path);
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(duration));
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, wh[0]);
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, wh[1]);
        if (probe(path, "stream=codec_type", null).contains("audio")) {
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO, "yes");
        }
        // players (which the app asks for durations only) of any file made from it
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo((int) duration, 0));
    }

    public static long durationMs(String path) throws Exception {
        return Math.round(Double.parseDouble(probe(path, "format=duration", null)) * 1000);
    }

    /** ffprobe's values of entries (one a line), of the stream chosen or of the whole file. */
    public static String probe(String path, String entries, String stream) throws Exception {
        List<String> command = new ArrayList<>(List.of("ffprobe", "-v", "error", "-show_entries", entries, "-of", "default=nw=1:nk=1"));
        if (stream != null) {
            command.add("-select_streams");
            command.add(stream);
        }
        command.add(path);
        return run(command.toArray(new String[0]));
    }

    /** Runs the main looper, its clock going with real time, until done holds while ffmpeg works on other threads. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1200; i++) {
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        throw new AssertionError("timed out; toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
