package app.font;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;

/**
 * Stands in for EmojiCompat's internal FontRequestMetadataLoader under the name the shrunk code
 * gives it: the font request it fetches, the callback told of the result, under a lock.
 */
public class FontLoader {
    /** Told of the loaded metadata or of the failure. */
    public interface Callback {
        void onSuccess(Object metadata);

        void onFailure(Throwable error);
    }

    public final Context context;
    public final FontRequest request;
    public final Object lock = new Object();
    public Callback callback;

    public FontLoader(Context context, FontRequest request) {
        this.context = context.getApplicationContext();
        this.request = request;
    }

    /** Fetches the request's fonts and returns the first; its result code says whether it is usable. */
    public FontsContractCompat.FontInfo fetchFont() throws PackageManager.NameNotFoundException {
        FontsContractCompat.FontFamilyResult result = FontsContractCompat.fetchFonts(context, null, request);
        if (result.getStatusCode() != FontsContractCompat.FontFamilyResult.STATUS_OK) {
            throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
        }
        FontsContractCompat.FontInfo[] fonts = result.getFonts();
        if (fonts == null || fonts.length == 0) {
            throw new RuntimeException("fetchFonts failed (empty result)");
        }
        return fonts[0];
    }

    public void cleanUp() {
        synchronized (lock) {
            callback = null;
        }
    }
}
