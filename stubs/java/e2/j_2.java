package e2;

import android.webkit.URLUtil;

/**
 * Stands in for the download library's file-name helper under its shrunk name.
 */
public final class j_2 {
    private j_2() {
    }

    /** The file name for a download: from Content-Disposition when it names one, else from the url. */
    public static String b(String url, String contentDisposition) {
        return URLUtil.guessFileName(url, contentDisposition, null);
    }
}
