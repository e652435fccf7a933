package util;

import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The photos-to-video maker's folders and file helpers: where a theme's music and the chosen frame
 * are written (under Downloads/Gallery2022 from API 30, else under the storage root), the temporary
 * frames of a theme and their clean-up, and the time texts of the video lists.
 */
public final class AppCleaner {
    public static final File scopedAppDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Gallery2022");
    public static final File legacyAppDir = new File(Environment.getExternalStorageDirectory(), "Gallery2022");
    public static final File scopedMusicDir = new File(scopedAppDir, "music");
    public static final File legacyMusicDir = new File(legacyAppDir, "music");
    public static final File scopedFrameFile = new File(scopedAppDir, "frame.png");
    public static final File legacyFrameFile = new File(legacyAppDir, "frame.png");

    private AppCleaner() {
    }

    /** The app folder of this API level. */
    public static File appDir() {
        return Build.VERSION.SDK_INT >= 30 ? scopedAppDir : legacyAppDir;
    }

    /** The folder of a theme's temporary frames. */
    public static File resolve(String themeName) {
        return new File(new File(appDir(), ".temp"), themeName);
    }

    /** Deletes a theme's temporary frames. */
    public static void clean(File dir) {
        deleteFile(dir);
    }

    /** Deletes every temporary frame. */
    public static void clear() {
        deleteFile(new File(appDir(), ".temp"));
    }

    /** Deletes a file, or a folder with everything in it. */
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }

    /** A play time as m:ss (or h:mm:ss). */
    public static String formatDuration(long millis) {
        long seconds = millis / 1000;
        long hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, (seconds % 3600) / 60, seconds % 60);
        }
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    /** A file time as a date. */
    public static String format(long time) {
        return new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(new Date(time));
    }
}
