package F6;

/** Stands in for an Apache HttpClient helper under its shrunk name; c() is the check its caller runs first, which passes. */
public final class g_2 {
    private g_2() {
    }

    public static void c() {
    }
}
