package ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

import display.DisplayUtils;

import kotlin.coroutines.CoroutineContext;

/**
 * App-wide ad and push state, kept in static fields: the native ad the language screen loaded (the
 * onboarding's ad page shows it), whether that load is running, and the last push message's data.
 * Also the shrinker's merged helpers that its callers reach under this name.
 */
public final class AdManager {

    public static NativeAd nativeAd;
    public static boolean isNativeLoading;

    public static String title;
    public static String content;
    public static String imageUrl;
    public static String iconUrl;
    public static String gameUrl;
    /** The database path the push token is written under. */
    public static final String tokenKey = "token";

    private AdManager() {
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(DisplayUtils.dpToPx(context, dp));
    }

    /** The two coroutine contexts as one (context + element). */
    public static CoroutineContext combine(CoroutineContext context, CoroutineContext element) {
        return context.plus(element);
    }
}
