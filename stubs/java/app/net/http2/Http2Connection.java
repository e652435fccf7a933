/*
 * Stand-in for OkHttp's Http2Connection (okhttp3.internal.http2.Http2Connection) as the app's TimeoutTask reads
 * it: its name, the degraded-ping counters and the queue its writes run on.
 */
package app.net.http2;

import app.net.tasks.TaskQueue;

public class Http2Connection {
    public final String connectionName;
    public final TaskQueue writerQueue = new TaskQueue();
    public long degradedPingsSent;
    public long degradedPongsReceived;
    public long degradedPongDeadlineNs;

    public Http2Connection(String connectionName) {
        this.connectionName = connectionName;
    }
}
