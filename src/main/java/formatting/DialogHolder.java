package formatting;

import java.util.Locale;

/**
 * Text for the details dialogs.
 */
public final class DialogHolder {

    private DialogHolder() {
    }

    /** A byte count as text: 512 gives "512 B", 1536 gives "1.5 KB", 3145728 gives "3.0 MB". */
    public static String formatSize(long bytes) {
        if (bytes < 1024L) {
            return bytes + " B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = bytes;
        int unit = -1;
        while (value >= 1024d && unit < units.length - 1) {
            value /= 1024d;
            unit++;
        }
        return String.format(Locale.US, "%.1f %s", value, units[unit]);
    }
}
