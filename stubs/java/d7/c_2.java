package d7;

import app.cookie.CookieSpecBase;

/**
 * Stands in for Apache HttpClient's cookie specs under their shrunk merged name (by kind: 0
 * browser compatible, 1 RFC 2109, 2 Netscape draft), as androidx.lifecycle.W_2 builds them:
 * the spec's attribute handlers. e is the browser-compatible date patterns.
 */
public final class c_2 extends CookieSpecBase {
    public static final String[] e = {"EEE, dd MMM yyyy HH:mm:ss zzz", "EEE, dd-MMM-yy HH:mm:ss zzz",
            "EEE MMM d HH:mm:ss yyyy", "EEE, dd-MMM-yyyy HH:mm:ss z", "EEE, dd-MMM-yyyy HH-mm-ss z",
            "EEE, dd MMM yy HH:mm:ss z", "EEE dd-MMM-yyyy HH:mm:ss z", "EEE dd MMM yyyy HH:mm:ss z",
            "EEE dd-MMM-yyyy HH-mm-ss z", "EEE dd-MMM-yy HH:mm:ss z", "EEE dd MMM yy HH:mm:ss z",
            "EEE,dd-MMM-yy HH:mm:ss z", "EEE,dd-MMM-yyyy HH:mm:ss z", "EEE, dd-MM-yyyy HH:mm:ss z"};

    public c_2(String[] datePatterns, int kind) {
        super(new X6.a[0], kind);
    }

    public c_2(boolean oneHeader, String[] datePatterns) {
        super(new X6.a[0], 1);
    }

    public c_2(X6.a[] handlers, int kind) {
        super(handlers, kind);
    }
}
