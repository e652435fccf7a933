package androidx.core.view;

import android.net.Uri;
import android.os.Bundle;

/**
 * Stands in for ContentInfoCompat.BuilderCompat (private to androidx.core) under its shrunk name:
 * a payload builder; c sets the link uri and i the flags.
 */
public interface c_2 {
    f_2 build();

    void c(Uri uri);

    void setExtras(Bundle extras);

    void i(int flags);
}
