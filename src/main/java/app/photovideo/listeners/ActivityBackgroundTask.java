/*
 * Runs one of three background jobs for the video-creation screen, picked by the action code given
 * at construction. Action 0 copies the theme's raw audio resource into a timestamped .mp3 in the
 * app's music folder, checks it with a MediaPlayer, stores it as the app's current track and then
 * posts TaskRunnable code 9 to the UI thread. Action 1 resets the app's pending-item state and
 * starts CreateImageService with the saved theme. Any other value clears Glide's disk cache. The
 * instance has to run on a worker thread, because the default branch refuses to run on the main
 * looper.
 */
package app.photovideo.listeners;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Looper;

import app.gallery.data.FolderInfo;
import app.storage.TaskRunnable;

import app.theme.MediaType;

import util.AppCleaner;

import com.bumptech.glide.Glide;
import com.bramerel.gallery.secret.album.video.status.maker.PhotoApp;
import com.bramerel.gallery.secret.album.video.status.maker.photovideostatus.activity.VideoCreateActivity;
import com.bramerel.gallery.secret.album.video.status.maker.photovideostatus.service.CreateImageService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public final class ActivityBackgroundTask implements Runnable {
    /**
     * Selects the branch in run: 0 copies the music, 1 restarts image creation, and any other
     * value clears the cache.
     */
    public final int action;
    public final VideoCreateActivity activity;

    public ActivityBackgroundTask(VideoCreateActivity videoCreateActivity, int action) {
        this.action = action;
        this.activity = videoCreateActivity;
    }

    @Override
    public final void run() {
        final VideoCreateActivity videoCreateActivity = activity;
        switch (action) {
            case 0:
                // Copy the theme's bundled music into a file and make it the current track
                MediaType mediaType = videoCreateActivity.photoApp.theme;
                try {
                    File file;
                    // API 30 and up uses the scoped folders and older releases use the legacy
                    // ones; either way the music folder is created with its parents before the
                    // file is opened.
                    if (Build.VERSION.SDK_INT >= 30) {
                        if (!AppCleaner.scopedMusicDir.exists()) {
                            AppCleaner.scopedMusicDir.mkdirs();
                        }
                        if (!AppCleaner.scopedAppDir.exists()) {
                            AppCleaner.scopedAppDir.mkdir();
                        }
                        // The name is the current millisecond count, so two copies share a name
                        // only when made in the same millisecond, and the delete just below
                        // handles that case.
                        file = new File(AppCleaner.scopedMusicDir, System.currentTimeMillis() + ".mp3");
                    } else {
                        if (!AppCleaner.legacyMusicDir.exists()) {
                            AppCleaner.legacyMusicDir.mkdirs();
                        }
                        if (!AppCleaner.legacyAppDir.exists()) {
                            AppCleaner.legacyAppDir.mkdir();
                        }
                        file = new File(AppCleaner.legacyMusicDir, System.currentTimeMillis() + ".mp3");
                    }
                    if (file.exists()) {
                        AppCleaner.deleteFile(file);
                    }
                    // Both streams close when the block ends, even if a read or write throws; the
                    // 1024-byte loop stops when read returns 0 or the end-of-stream value -1.
                    try (InputStream openRawResource = videoCreateActivity.getResources().openRawResource(mediaType.c());
                         FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                        byte[] bArr = new byte[1024];
                        while (true) {
                            int read = openRawResource.read(bArr);
                            if (read <= 0) {
                                break;
                            }
                            fileOutputStream.write(bArr, 0, read);
                        }
                    }
                    MediaPlayer mediaPlayer = new MediaPlayer();
                    final FolderInfo musicModel = new FolderInfo();
                    musicModel.displayName = file.getAbsolutePath();
                    // prepare runs synchronously here, so a file the player cannot open throws
                    // into the outer catch and no track is stored; the player is released in
                    // either case.
                    try {
                        mediaPlayer.setDataSource(file.getAbsolutePath());
                        mediaPlayer.setAudioStreamType(3);
                        mediaPlayer.prepare();
                        mediaPlayer.setOnPreparedListener(new MediaPreparedListener(musicModel, 0));
                    } finally {
                        mediaPlayer.release();
                    }
                    // Reached only after the copy and prepare succeed; the stored FolderInfo
                    // carries the copied file's absolute path as its displayName.
                    PhotoApp app = videoCreateActivity.photoApp;
                    app.isRefreshing = false;
                    app.currentTask = musicModel;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Posted whether or not the copy failed, so the UI step with code 9 always follows
                // action 0.
                videoCreateActivity.runOnUiThread(new TaskRunnable(this, 9));
                return;
            case 1:
                // Marks the cache as not ready, empties the pending items and raises maxCount to
                // Integer.MAX_VALUE before the service is started.
                PhotoApp.isCacheReady = false;
                videoCreateActivity.photoApp.pendingItems.clear();
                videoCreateActivity.photoApp.maxCount = Integer.MAX_VALUE;
                Intent intent = new Intent(videoCreateActivity.getApplicationContext(), CreateImageService.class);
                intent.putExtra("selected_theme", videoCreateActivity.photoApp.getSavedTheme());
                videoCreateActivity.startService(intent);
                return;
            default:
                // Clears Glide's disk cache, which is only allowed off the main thread
                Glide glide = Glide.get(videoCreateActivity);
                // Glide's clearDiskCache must not run on the main thread, so this check throws an
                // exception at once when it is called there.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    throw new IllegalArgumentException("You must call this method on a background thread");
                }
                glide.clearDiskCache();
                return;
        }
    }
}
