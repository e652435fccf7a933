/*
 * Marker interface over Apache's SocketFactory; ServerEndpoint treats its instances as secure.
 */
package net.renvanix.socket;

public interface TcpSocketFactory extends org.apache.http.conn.scheme.SocketFactory {
}
