/*
 * Stand-in for OkHttp's RealConnection (okhttp3.internal.connection.RealConnection) as the app's merged provider
 * reads it: the TLS handshake, null until one is made.
 */
package connection;

import java.security.cert.Certificate;
import java.util.List;

public class TlsConnection {
    public Handshake handshake;

    /** Stands in for okhttp3.Handshake: the peer's certificates. */
    public interface Handshake {
        List<Certificate> certificates();
    }
}
