/*
 * Stand-in for the named tasks OkHttp's Http2Connection schedules on its writer queue; kind 3 is the degraded
 * ping. The app never opens an HTTP/2 connection, so there is no frame writer here and the task writes nothing.
 */
package app.net.tasks;

public final class ConnectionTask implements Runnable {
    public final String name;
    public final Object connection;
    public final int kind;

    public ConnectionTask(String name, Object connection, int kind) {
        this.name = name;
        this.connection = connection;
        this.kind = kind;
    }

    @Override
    public void run() {
    }

    @Override
    public String toString() {
        return name;
    }
}
