/*
 * Runs one of three timeout reactions on AsyncTimeout, chosen by kind, and casts subject to the
 * type that kind expects. Callers use exitOrThrow after an operation to turn an elapsed timeout
 * into a SocketTimeoutException. timeoutException builds that exception and optionally wraps a
 * cause.
 */
package app.net.io

import app.net.call.HttpCall
import app.net.http2.ErrorCode
import app.net.http2.Http2Stream
import app.net.tasks.ConnectionTask
import app.net.util.isIgnorableCloseError
import java.io.IOException
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.logging.Level

/** On timeout, [kind] 0 closes a socket, 1 cancels a call and 2 cancels an HTTP/2 stream. */
class TimeoutTask : AsyncTimeout {
    @JvmField val kind: Int
    @JvmField val subject: Any

    constructor(subject: Any, kind: Int) : super() {
        this.kind = kind
        this.subject = subject
    }

    constructor(stream: Http2Stream) : super() {
        kind = 2
        subject = stream
    }

    override fun run() {
        when (kind) {
            0 -> {
                val socket = subject as Socket
                // A failure to close is only logged, so the timeout thread keeps running. An
                // AssertionError is logged only when isIgnorableCloseError accepts it; otherwise
                // it is rethrown.
                try {
                    socket.close()
                } catch (e: Exception) {
                    logger.log(Level.WARNING, "Failed to close timed out socket $socket", e)
                } catch (e: AssertionError) {
                    if (e.isIgnorableCloseError()) {
                        logger.log(Level.WARNING, "Failed to close timed out socket $socket", e)
                    } else {
                        throw e
                    }
                }
            }
            1 -> (subject as HttpCall).cancel()
            else -> {
                // Any kind other than 0 or 1 ends up here. After cancelling the stream, it keeps
                // at most one degraded ping outstanding: if fewer pongs than pings have arrived,
                // it returns without sending another.
                val stream = subject as Http2Stream
                stream.closeLater(ErrorCode.CANCEL)
                val connection = stream.connection
                synchronized(connection) {
                    val pongsReceived = connection.degradedPongsReceived
                    val pingsSent = connection.degradedPingsSent
                    // A degraded pong is still awaited.
                    if (pongsReceived < pingsSent) {
                        return
                    }
                    connection.degradedPingsSent = pingsSent + 1L
                    // The pong deadline is set 1,000,000,000 ns, one second, from now. Both fields
                    // are updated under the connection lock, and the task is scheduled after the
                    // lock is released.
                    connection.degradedPongDeadlineNs = System.nanoTime() + 1000000000
                }
                val name = "${connection.connectionName} ping"
                connection.writerQueue.schedule(ConnectionTask(name, connection, 3), 0L)
            }
        }
    }


    fun exitOrThrow() {
        if (exit()) throw timeoutException(null)
    }


    fun timeoutException(cause: IOException?): IOException {
        val ioe = SocketTimeoutException("timeout")
        if (cause != null) {
            ioe.initCause(cause)
        }
        return ioe
    }
}
