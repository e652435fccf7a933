package androidx.core.view;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

/**
 * Stands in for ContentInfoCompat.BuilderCompatImpl (before API 31) under its shrunk name: it keeps
 * the clip (b), source (c), flags (d), link uri (e) and extras (f), and builds a payload of them.
 */
public final class d_2 implements c_2, e_2 {
    public ClipData b;
    public int c;
    public int d;
    public Uri e;
    public Bundle f;

    @Override
    public f_2 build() {
        return new f_2(this);
    }

    @Override
    public void c(Uri uri) {
        this.e = uri;
    }

    @Override
    public void setExtras(Bundle extras) {
        this.f = extras;
    }

    @Override
    public void i(int flags) {
        this.d = flags;
    }

    @Override
    public ContentInfo d() {
        return null;
    }

    @Override
    public int A() {
        return d;
    }

    @Override
    public int getSource() {
        return c;
    }

    @Override
    public ClipData g() {
        return b;
    }
}
