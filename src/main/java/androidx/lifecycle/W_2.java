/*
 * Groups several behaviors in one class, chosen by the kind in a. a() maps kinds to cookie
 * attribute names, and toString names kind 15 best-match. The kind-taking constructor builds
 * cookie specs from arrays of attribute handlers. The boolean constructor fixes the kind at 15 and
 * builds three such specs. The static d reads a saved string array from SharedPreferences.
 */
package androidx.lifecycle;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;

public class W_2 implements a0.b_2, S6.b_2, Q6.a, d2.a, X6.a, G6.j_2 {
    /**
     * Selects what a() and toString() return. For example, 14 makes a() return path, and 15 makes
     * toString() return best-match.
     */
    public final int a;

    public W_2(int kind) {
        a = kind;
        // Kinds 17, 19 and 21 build d7.c_2 variants, and 26 builds an Rfc2965Spec from ten
        // handlers. Every other kind delegates to the boolean constructor, although a itself keeps
        // the given kind.
        switch (kind) {
            case 17:
                new d7.c_2((String[]) null, 0);
                return;
            case 19:
                new d7.c_2((String[]) null, 2);
                return;
            case 21:
                new d7.c_2(false, null);
                return;
            case 26:
                new app.cookie.Rfc2965Spec(new X6.a[]{new W_2(27, false), new app.cookie.ExpiresAttribute(14, false), new W_2(24, false), new W_2(25, false),
                        new app.cookie.CookieAttribute(2), new app.cookie.CookieAttribute(3), new app.cookie.CookieAttribute(0), new app.cookie.CookieAttribute(d7.c_2.e), new W_2(22, false),
                        new W_2(23, false)}, 1);
                return;
            default:
                new W_2(false, null);
                return;
        }
    }

    /**
     * Only records the kind. The nested handlers are built this way, so creating them runs none of
     * the spec-building code.
     */
    public W_2(int kind, boolean ignored) {
        a = kind;
    }

    public W_2(org.apache.http.conn.scheme.SchemeRegistry schemeRegistry) {
        a = 5;
        // Args.notNull rejects a null registry with IllegalArgumentException. The registry itself
        // is not stored.
        org.apache.http.util.Args.notNull(schemeRegistry, "Scheme registry");
    }

    public W_2(boolean ignored, String[] datePatterns) {
        a = 15;
        // Each spec below receives its own fresh array of handlers, and the trailing int is passed
        // through to the spec constructor.
        new app.cookie.Rfc2965Spec(new X6.a[]{new W_2(27, false), new W_2(14, false), new W_2(24, false), new W_2(25, false),
                new app.cookie.CookieAttribute(2), new app.cookie.CookieAttribute(3), new app.cookie.CookieAttribute(0), new W_2(22, false), new W_2(23, false)}, 1);
        new d7.c_2(new X6.a[]{new app.cookie.CookieAttribute(5), new W_2(14, false), new W_2(20, false), new app.cookie.CookieAttribute(2), new app.cookie.CookieAttribute(3),
                new app.cookie.CookieAttribute(0)}, 1);
        // A null datePatterns falls back to a single default pattern. A given array is cloned, so
        // later changes by the caller don't reach the spec.
        new d7.c_2(new X6.a[]{new W_2(13, false), new W_2(14, false), new app.cookie.CookieAttribute(3), new app.cookie.CookieAttribute(0),
                new app.cookie.CookieAttribute(datePatterns != null ? (String[]) datePatterns.clone() : new String[]{"EEE, dd-MMM-yy HH:mm:ss z"})}, 2);
    }

    // Reads the locked app list saved as JSON, or null when none was saved.
    public static ArrayList d(Context context) {
        SharedPreferences pref = context.getSharedPreferences("gallery", Context.MODE_PRIVATE);
        if(pref.contains("locked_app")) {
            String json = pref.getString("locked_app", null);
            String[] lockedApps = new Gson().fromJson(json, String[].class);
            // Copies into an ArrayList because the list from Arrays.asList alone has a fixed size.
            return new ArrayList(Arrays.asList(lockedApps));
        } else {
            return null;
        }
    }

    private final void f(Object value) {}

    @Override
    public String a() {
        // Kinds 13, 20 and 24 all report domain. Any kind not listed, including 27, reports
        // version.
        switch (a) {
            case 13:
                return "domain";
            case 14:
                return "path";
            case 20:
                return "domain";
            case 22:
                return "commenturl";
            case 23:
                return "discard";
            case 24:
                return "domain";
            case 25:
                return "port";
            default:
                return "version";
        }
    }

    @Override
    public Object b(a0.a exception) {
        // The exception passes through sneakyThrow unchecked, so this method never returns
        // normally.
        try {
            throw exception;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public org.apache.http.conn.scheme.SchemeRegistry c() {
        return null;
    }

    @Override
    public Object e() {
        // Each call builds a new empty list, so callers never share one.
        return new ArrayList<>();
    }

    @Override
    public void finalize() {
        try {
            switch (a) {
                case 6:
                    try {
                        throw null;
                    } finally {
                        super.finalize();
                    }
                default:
                    super.finalize();
                    return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void shutdown() {
        throw null;
    }

    @Override
    public String toString() {
        switch (a) {
            case 15:
                return "best-match";
            default:
                // Kinds other than 15 fall back to Object's default class-and-hash text.
                return super.toString();
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
