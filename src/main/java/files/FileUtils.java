package files;

import java.io.File;

/**
 * File deletion that reports its result instead of throwing.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /**
     * Deletes a file, or a folder with everything in it. Returns true when nothing is left at the
     * path.
     */
    public static boolean delete(File file) {
        if (file == null) {
            return false;
        }
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        try {
            return file.delete() || !file.exists();
        } catch (SecurityException e) {
            return false;
        }
    }
}
