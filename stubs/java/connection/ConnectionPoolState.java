/*
 * Stand-in for OkHttp's RealConnectionPool (okhttp3.internal.connection.RealConnectionPool) as the app's merged
 * delegate builds it: the task runner its cleanup runs on and the unit of its keep-alive.
 */
package connection;

import java.util.concurrent.TimeUnit;

public final class ConnectionPoolState {
    public final Object taskRunner;
    public final TimeUnit timeUnit;

    public ConnectionPoolState(Object taskRunner, TimeUnit timeUnit) {
        this.taskRunner = taskRunner;
        this.timeUnit = timeUnit;
    }
}
