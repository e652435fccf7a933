package util;

import android.widget.TextView;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Small shared helpers of the app: string joins for paths and messages, the selection count of the
 * list screens, and the fixed lists of quotes and resource ids.
 */
public final class PathUtils {

    private PathUtils() {
    }

    public static String prefixed(Object value, String prefix) {
        return prefix + value;
    }

    /** The folder path and its tail, joined in the caller's builder. */
    public static String concat(StringBuilder sb, String path, String tail) {
        sb.append(path);
        sb.append(tail);
        return sb.toString();
    }

    public static String concat(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    /** Shows how many items are selected. */
    public static void showSelectedCount(Collection selected, TextView countView) {
        countView.setText(String.valueOf(selected.size()));
    }

    /** The item {@code fromEnd} places from the end: 1 is the last. */
    public static Object getFromEnd(List list, int fromEnd) {
        return list.get(list.size() - fromEnd);
    }

    /** The text without its last {@code count} characters, keeping at least {@code minLength}. */
    public static String slice(int count, int minLength, String text) {
        return text.substring(0, Math.min(Math.max(text.length() - count, minLength), text.length()));
    }

    /** Adds four resource ids, the first one first. */
    public static void addDrawables(int first, List list, int second, int third, int fourth) {
        list.add(Integer.valueOf(first));
        list.add(Integer.valueOf(second));
        list.add(Integer.valueOf(third));
        list.add(Integer.valueOf(fourth));
    }

    public static <T> ArrayList<T> arrayListOf(T... items) {
        ArrayList<T> list = new ArrayList<>(items.length);
        Collections.addAll(list, items);
        return list;
    }
}
