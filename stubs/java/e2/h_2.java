package e2;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stands in for a download library's HTTP connection under its shrunk name: a() a fresh connection
 * of the same kind, e() the file name a uri resolves to, l() opens the uri from an offset (the
 * response code), h() the body, o() its length (-1 when unknown), close().
 */
public interface h_2 {
    h_2 a();

    void close();

    String e(Uri uri) throws IOException;

    InputStream h() throws IOException;

    int l(Uri uri, long offset) throws IOException;

    long o();
}
