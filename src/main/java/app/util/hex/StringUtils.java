package app.util.hex;

import kotlin.text.StringsKt;

/** Kotlin's CharSequence.trim, as its Java callers name it. */
public final class StringUtils {
    private StringUtils() {
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }
}
