package util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Small string, list and view helpers that many screens share: path joining, list building, row
 * inflation and the selected-count text.
 */
public final class PathUtils {

    private PathUtils() {
    }

    public static String prefixed(Object value, String prefix) {
        return prefix + value;
    }

    /** Appends two parts to the builder, e.g. a folder and "/", and returns the whole text. */
    public static String concat(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /** The text less its last {@code fromEnd} characters, from {@code start}. */
    public static String slice(int fromEnd, int start, String text) {
        return text.substring(start, text.length() - fromEnd);
    }

    public static View inflate(ViewGroup parent, int layoutId, ViewGroup root, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attach);
    }

    public static ArrayList arrayListOf(Object... items) {
        return new ArrayList(Arrays.asList(items));
    }

    /** Adds four resource ids in the order first, second, third, fourth. */
    public static void addFour(int first, List list, int second, int third, int fourth) {
        list.add(Integer.valueOf(first));
        list.add(Integer.valueOf(second));
        list.add(Integer.valueOf(third));
        list.add(Integer.valueOf(fourth));
    }

    /** The item {@code fromEnd} places from the end: 1 is the last. */
    public static Object getFromEnd(List list, int fromEnd) {
        return list.get(list.size() - fromEnd);
    }

    /** Shows how many items are selected. */
    public static void showSelectedCount(Collection selected, TextView countView) {
        countView.setText(String.valueOf(selected.size()));
    }
}
