package app.util.hex;

import kotlin.text.StringsKt;

/**
 * The kotlin.text string helpers the app calls under this name.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** The part after the last '.', or missing when the name has none (File.extension). */
    public static String extension(String name, String missing) {
        return StringsKt.substringAfterLast(name, '.', missing);
    }
}
