package androidx.core.view;

import android.content.ClipData;
import android.view.ContentInfo;

/**
 * Stands in for ContentInfoCompat.Compat (private to androidx.core, kept under its shrunk name): what
 * a content payload holds, the platform ContentInfo (d) where there is one, its flags (A), source and
 * clip (g).
 */
public interface e_2 {
    ContentInfo d();

    int A();

    int getSource();

    ClipData g();
}
