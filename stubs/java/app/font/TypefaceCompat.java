package app.font;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.provider.FontsContractCompat;

/**
 * Stands in for androidx.core's TypefaceCompat and its per-API implementation (impl) under the
 * names the shrunk code gives them: builds a typeface from fetched fonts through the real class.
 */
public final class TypefaceCompat {
    public static final Impl impl = new Impl();

    private TypefaceCompat() {
    }

    public static final class Impl {
        public Typeface createFromFontInfo(Context context, FontsContractCompat.FontInfo[] fonts, int style) {
            return androidx.core.graphics.TypefaceCompat.createFromFontInfo(context, null, fonts, style);
        }
    }
}
