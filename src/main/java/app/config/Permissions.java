package app.config;

/** Written from its caller (the collage's photo replace): the permissions asked for together. */
public final class Permissions {
    /** Reading photos from shared storage (and writing them, below API 29). */
    public static final String[] storage = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    private Permissions() {
    }
}
