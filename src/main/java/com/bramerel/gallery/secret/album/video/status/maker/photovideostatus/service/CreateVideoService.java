/*
 * Turns prepared image frames into an MP4 slideshow, with or without a music track and a frame
 * overlay, by building FFmpeg argument lists and submitting them to FFmpegKit's async executor.
 * onHandleIntent runs on the service's worker thread and reads shared state from
 * PhotoApp.instance. When a music task is set, it copies the audio into private storage, writes a
 * one-line concat list and starts an audio concat job, and createVideo runs later from that job's
 * completion side. Without music, it calls createVideo directly. audioFile is set in
 * onHandleIntent and must be set before any music branch of createVideo reads it.
 */
package com.bramerel.gallery.secret.album.video.status.maker.photovideostatus.service;

import android.app.IntentService;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.widget.Toast;

import app.bridge.SwitchedCallback;
import app.gallery.data.FolderInfo;
import app.service.progress.CreateVideoCallback;
import app.service.progress.TaskDispatcher;

import com.arthenica.ffmpegkit.FFmpegKitConfig;
import com.bramerel.gallery.secret.album.video.status.maker.PhotoApp;
import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.utils.MediaHelper;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import util.AppCleaner;

import app.ffmpeg.CompletionEvent;
import app.ffmpeg.FFmpegTask;

public class CreateVideoService extends IntentService {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Shared app state, taken from PhotoApp.instance at the start of each intent and null before
     * that.
     */
    public PhotoApp app;
    /**
     * Output of the audio concat job and the audio input of both music commands; onHandleIntent
     * deletes it first, so each run writes it fresh.
     */
    public File audioFile;
    /**
     * Set at the start of createVideo and passed as the -t limit, in seconds, in the music cases.
     */
    public float videoDuration;

    public CreateVideoService() {
        super("CreateVideoService");
    }

    // Appends one line to the given file, creating parent folders as needed
    public static void appendLine(File file, String line) {
        try {
            File parent = file.getParentFile();
            if (parent != null && !parent.exists() && !parent.mkdirs()) {
                parent.getAbsolutePath();
                return;
            }
            try (BufferedWriter writer = new BufferedWriter(new FileWriter(file, true))) {
                writer.write(line);
                writer.newLine();
                file.getName();
            }
        } catch (IOException e) {
            // Write errors are passed on, so callers do not continue with an incomplete file.
            throw new RuntimeException("Could not write to " + file.getAbsolutePath(), e);
        }
    }

    public static void logCommand(String TAG, String[] videoArgs) {
        StringBuilder strread = new StringBuilder(TAG.concat(":\n"));
        for (String arg : videoArgs) {
        }
    }

    // Copies the source audio into the app's private files directory
    public final String copyToFilesDir(String audioCachePath) throws IOException {
        File srcFile = new File(audioCachePath);
        if (!srcFile.exists()) {
            throw new FileNotFoundException("Source audio not found: " + audioCachePath);
        }
        String fileName = srcFile.getName();
        File destFile = new File(getFilesDir(), fileName);

        try (InputStream in = new FileInputStream(srcFile); OutputStream out = new FileOutputStream(destFile)) {

            byte[] buffer = new byte[1024];
            int length;
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
        }
        return destFile.getAbsolutePath();
    }

    public final void createVideo() {
        // For example, a playbackSpeed of 2.0 with 10 queued items gives 2.0 * 10 - 1.0 = 19.0.
        videoDuration = app.playbackSpeed * app.queue.size() - 1.0F;

        // 1. Wait until the image frames are ready
        while (!CreateImageService.isFinished) {
            try { Thread.sleep(100); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
        }

        // 2. FILE I/O (Create FFmpeg Temp List)
        File tempDir = new File(getCacheDir(), "ffmpeg_temp");
        if (!tempDir.exists()) tempDir.mkdirs();

        File pendingItemsFile = new File(tempDir, "video.txt");

        // The old list is deleted because appendLine only appends; otherwise entries from an
        // earlier run would be encoded again.
        if (pendingItemsFile.exists() && pendingItemsFile.delete()) pendingItemsFile.getAbsolutePath();
        pendingItemsFile.getAbsolutePath();

        // With music this runs in the encoder's completion callback, where a throw is lost. A list
        // that can't be written in full is removed instead, so the encoder fails and reports it.
        try {
            // Each entry uses the concat demuxer's file '<path>' form. -safe 0 in the commands
            // lets those entries be absolute paths.
            for (String video : app.pendingItems) { appendLine(pendingItemsFile, "file '" + video + "'"); }
        } catch (RuntimeException e) {
            pendingItemsFile.delete();
        }
        app.pendingItems.size();

        // Locale.ENGLISH keeps the month abbreviation the same whatever the device language. The
        // name changes once per second.
        String outputFilePath = "video_" + new SimpleDateFormat("yyyy_MMM_dd_HH_mm_ss", Locale.ENGLISH).format(new Date()) + ".mp4";

        String[] videoArgs;

        File videoDir = getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        // getExternalFilesDir returns null when shared storage is unavailable; the video then goes
        // to internal storage.
        if (videoDir == null) videoDir = getFilesDir();

        File videoFile = new File(videoDir, outputFilePath);
        String videoPath = videoFile.getAbsolutePath();

        // Input frame rate for the image list; a playbackSpeed of 2.0 gives 30 / 2.0 = 15.0. The
        // later -r 30 sets the output rate.
        float playbackSpeed = 30.0f / app.playbackSpeed;
        String videoDurStr = String.valueOf(videoDuration);

        // --- COMMAND CONSTRUCTION ---

        if (app.currentTask == null) {
            // CASE 1: No Music
            videoArgs = new String[]{
                    "-r", String.valueOf(playbackSpeed), "-f", "concat", "-safe", "0",
                    "-i", pendingItemsFile.getAbsolutePath(),
                    "-r", String.valueOf(30f),
                    "-c:v", "libx264", "-preset", "ultrafast", "-pix_fmt", "yuv420p",
                    videoPath
            };
        } else if (app.selectedIndex != -1) {
            // CASE 2: Music + Frame Overlay
            try {
                File overlayFile = new File(getCacheDir(), "frame_overlay.png");
                if (!overlayFile.exists()) {
                    // selectedIndex is used as a drawable resource id. This step runs only when no
                    // frame_overlay.png exists yet; an existing one is reused as is.
                    Bitmap original = BitmapFactory.decodeResource(getResources(), app.selectedIndex);
                    original.getWidth(); original.getHeight();
                    Bitmap processed = MediaHelper.letterboxBitmap(original);
                    processed.getWidth(); processed.getHeight();
                    try (OutputStream out = new FileOutputStream(overlayFile)) {
                        if (!processed.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                            throw new IOException("Could not write overlay image");
                        }
                        overlayFile.getAbsolutePath();
                    }
                    original.recycle();
                    processed.recycle();
                } else {
                    overlayFile.getAbsolutePath();
                }
            } catch (Exception e) {
                // A missing or partly written overlay is removed, so the encoder fails on it and
                // reports it, and the next run makes it again.
                new File(getCacheDir(), "frame_overlay.png").delete();
            }

            // overlay=0:0 places the overlay image at the top-left of the slideshow frames. -t
            // cuts the output at videoDuration, so a longer audio track does not lengthen the
            // video.
            videoArgs = new String[]{
                    "-r", String.valueOf(playbackSpeed), "-f", "concat", "-safe", "0",
                    "-i", pendingItemsFile.getAbsolutePath(),
                    "-i", new File(getCacheDir(), "frame_overlay.png").getAbsolutePath(),
                    "-i", audioFile.getAbsolutePath(),
                    "-filter_complex", "overlay=0:0",
                    "-r", String.valueOf(30f),
                    "-t", videoDurStr,
                    "-c:v", "libx264", "-preset", "ultrafast", "-pix_fmt", "yuv420p",
                    "-ac", "2",
                    videoPath
            };
        } else {
            // CASE 3: Music
            videoArgs = new String[]{
                    "-r", String.valueOf(playbackSpeed), "-f", "concat", "-safe", "0",
                    "-i", pendingItemsFile.getAbsolutePath(),
                    "-i", audioFile.getAbsolutePath(),
                    "-r", String.valueOf(30f),
                    "-t", videoDurStr,
                    "-c:v", "libx264", "-preset", "ultrafast", "-pix_fmt", "yuv420p",
                    "-ac", "2",
                    videoPath
            };
        }

        logCommand("Video Creation Command", videoArgs);

        // --- ASYNC EXECUTION ---
        TaskDispatcher dispatcher = new TaskDispatcher(DEFAULT_VALUE, this, videoPath);
        SwitchedCallback switchedCallback = new SwitchedCallback(2);
        CreateVideoCallback videoCallback = new CreateVideoCallback(this);

        // The completion event carries the arguments, the dispatcher built with the output path,
        // and both callbacks.
        CompletionEvent completionEvent = new CompletionEvent(videoArgs, dispatcher, switchedCallback, videoCallback, FFmpegKitConfig.globalLogRedirectionStrategy);
        FFmpegTask ffmpegTask = new FFmpegTask(completionEvent);
        // The future is stored after submission. The method returns at once, and encoding and its
        // callbacks happen on FFmpegKit's executor thread.
        completionEvent.future = FFmpegKitConfig.asyncExecutorService.submit(ffmpegTask);
    }

    /**
     * Joins the listed audio into audioFile with stream copy (-c copy), so nothing is re-encoded.
     * Here the CreateVideoCallback takes the slot the video command gives to the dispatcher, and
     * both other callback slots are null.
     */
    public final void concatAudioTracks(File file) {
        String[] audioArgs = new String[]{
                "-f", "concat", "-safe", "0",
                "-i", file.getAbsolutePath(),
                "-c", "copy", "-preset", "ultrafast",
                "-ac", "2",
                audioFile.getAbsolutePath()
        };
        logCommand("Audio Concat Command", audioArgs);
        CreateVideoCallback videoCallback = new CreateVideoCallback(this);
        CompletionEvent completionEvent = new CompletionEvent(audioArgs, videoCallback, null, null, FFmpegKitConfig.globalLogRedirectionStrategy);
        FFmpegTask ffmpegTask = new FFmpegTask(completionEvent);
        completionEvent.future = FFmpegKitConfig.asyncExecutorService.submit(ffmpegTask);
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        // Every later step in this service reads app, so it must be assigned before anything else.
        app = PhotoApp.instance;

        try {
            File tempDir = new File(getCacheDir(), "ffmpeg_temp");
            if (!tempDir.exists()) tempDir.mkdirs();

            File pendingItemsFile = new File(tempDir, "audio.txt");
            audioFile = new File(getFilesDir(), "audio.mp3");

            File[] files = {pendingItemsFile, audioFile};

            // Removes the previous list and audio so this run's concat job starts from empty
            // inputs.
            for (File file : files) {
                if (file.exists() && file.delete()) file.getAbsolutePath();
            }

            FolderInfo task = app.currentTask;

            if (task != null) {
                // 1. Copy to Private Storage (Safe Zone)
                String safeAudioPath = copyToFilesDir(task.displayName);

                // 2. Append SAFE path to list
                appendLine(pendingItemsFile, "file '" + safeAudioPath + "'");

                pendingItemsFile.getAbsolutePath();

                // 3. Concatenate the audio, then continue with the video
                concatAudioTracks(pendingItemsFile);
            } else {
                createVideo();
            }
        } catch (Exception e) {
            // Only failures raised on this thread land here; errors inside the submitted FFmpeg
            // jobs happen later on another thread. The handler shows a message, resets app state,
            // runs AppCleaner.clear() and stops the service.
            Toast.makeText(app, R.string.something_is_wrong_try_again, Toast.LENGTH_SHORT).show();
            app.reset();
            AppCleaner.clear();
            stopSelf();
        }
    }
}
