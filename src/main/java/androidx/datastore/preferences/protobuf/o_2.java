package androidx.datastore.preferences.protobuf;

/**
 * The app's string helpers that the shrunk build kept under this name.
 */
public final class o_2 {
    private o_2() {
    }

    /** Appends the four parts to builder and returns the whole text. */
    public static String p(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
        return builder.toString();
    }

    /** The word for a media type of MainActivity: 1 is photos, any other is videos. */
    public static String C(int mediaType) {
        return mediaType == 1 ? "Photo" : "Video";
    }

    /** Hands back its argument (a result that the caller only keeps from being dropped). */
    public static Object z(Object value) {
        return value;
    }
}
