package logging

import com.airbnb.lottie.utils.Logger

/**
 * Stands in for Lottie's Logger under the name the shrunk code gives it. The shrunk code calls
 * debug() with its message dropped, so that call logs nothing.
 */
object DebugLog {
    @JvmStatic
    fun debug() {
    }

    @JvmStatic
    fun warning(message: String) = Logger.warning(message)
}
