package network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.selverex.PatternLockView;

import java.util.List;

/** Whether the device is online, and the one click that is being handled app-wide. */
public final class NetworkUtils {

    /** Set while a debounced click is handled; cleared again by a deferred task. */
    public static boolean clickInProgress;

    private NetworkUtils() {
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** A drawn pattern as the ids of its dots, in drawing order ("012" for the top row, left to right). */
    public static String patternToString(PatternLockView view, List pattern) {
        StringBuilder sb = new StringBuilder();
        for (Object dot : pattern) {
            sb.append(((PatternLockView.Dot) dot).getId());
        }
        return sb.toString();
    }
}
