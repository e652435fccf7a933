package app.task

import java.io.Serializable

/**
 * Hands a result code and its value to a receiver; DispatchRunnable kind 0 posts the delivery.
 */
class ResultDispatcher(@JvmField val receiver: Receiver) {
    interface Receiver {
        fun deliver(code: Int, value: Serializable)
    }
}
