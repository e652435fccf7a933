/*
 * Marker interface over Apache's SchemeSocketFactory; ServerEndpoint treats its instances as
 * secure.
 */
package net.renvanix.socket;

public interface SslSocketFactory extends org.apache.http.conn.scheme.SchemeSocketFactory {
}
