/*
 * Identifies a server by lowercased host, port and a secure flag, and uses those three fields for
 * equality and hashing. The two constructors choose the flag from the kind of socket factory they
 * receive. toString caches "host:port" on first use. Since host and port are final, the cached
 * text cannot go stale.
 */
package net.renvanix.socket;

import org.apache.http.conn.scheme.SchemeSocketFactory;
import org.apache.http.conn.scheme.SocketFactory;
import org.apache.http.util.Args;
import org.apache.http.util.LangUtils;

import java.util.Locale;

public final class ServerEndpoint {
    public String cachedString;
    public final String host;
    public final int port;
    public final boolean secure;

    /**
     * The port is checked before the factory's null check, so an invalid port wins when both are
     * wrong. A null host throws from toLowerCase.
     */
    public ServerEndpoint(String str, int port, SocketFactory socketFactory) {
        Args.check(port > 0 && port <= 65535, "Port is invalid");
        Args.notNull(socketFactory, "Socket factory");
        // Locale.ENGLISH keeps lowercasing the same on every device locale: "Example.COM" becomes
        // "example.com".
        this.host = str.toLowerCase(Locale.ENGLISH);
        this.port = port;
        // Either the TcpSocketFactory or the LayeredSocketFactory marker makes the endpoint
        // secure; any other factory does not.
        if (socketFactory instanceof TcpSocketFactory) {
            this.secure = true;
        } else if (socketFactory instanceof LayeredSocketFactory) {
            this.secure = true;
        } else {
            this.secure = false;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ServerEndpoint) {
            ServerEndpoint serverEndpoint = (ServerEndpoint) obj;
            if (this.host.equals(serverEndpoint.host) && this.port == serverEndpoint.port && this.secure == serverEndpoint.secure) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Built from the same three fields that equals compares, so equal endpoints always hash
        // alike.
        return LangUtils.hashCode(LangUtils.hashCode(LangUtils.hashCode(17, this.port), this.host), this.secure ? 1 : 0);
    }

    @Override
    public final String toString() {
        if (this.cachedString == null) {
            // The secure flag is left out, so a secure and a plain endpoint on "example.com" port
            // 443 both print "example.com:443" even though they are unequal.
            this.cachedString = this.host + ":" + Integer.toString(this.port);
        }
        return this.cachedString;
    }

    /**
     * Here the factory is null-checked before the port. Only an SslSocketFactory makes the
     * endpoint secure.
     */
    public ServerEndpoint(String str, SchemeSocketFactory connectSocketFactory, int port) {
        Args.notNull(connectSocketFactory, "Socket factory");
        Args.check(port > 0 && port <= 65535, "Port is invalid");
        this.host = str.toLowerCase(Locale.ENGLISH);
        if (connectSocketFactory instanceof SslSocketFactory) {
            this.secure = true;
        } else {
            this.secure = false;
        }
        this.port = port;
    }
}
