package app.lottie;

import android.content.Context;

/** Stands in for Lottie's LottieNetworkCacheProvider under the name the shrunk code gives it: the context whose cache directory holds the network cache. */
public class CacheContextHolder {
    public final Context context;

    public CacheContextHolder(Context context) {
        this.context = context;
    }
}
