package androidx.core.view;

/**
 * Stands in for androidx.core's ContentInfoCompat under its shrunk name: a content payload (a clip
 * with its source and flags) that a view may receive.
 */
public final class f_2 {
    public final e_2 a;

    public f_2(e_2 compat) {
        this.a = compat;
    }

    /** The same payload as the library's public ContentInfoCompat. */
    public ContentInfoCompat toCompat() {
        if (a.d() != null) {
            return ContentInfoCompat.toContentInfoCompat(a.d());
        }
        return new ContentInfoCompat.Builder(a.g(), a.getSource()).setFlags(a.A()).build();
    }
}
