/*
 * Builds Handlers whose messages are marked asynchronous, and creates one on the main looper when
 * the object is first used.
 */
package app.util.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object AsyncHandlers {
    @Volatile
    private var choreographer: Choreographer? = null

    // Uses Handler.createAsync on API 28+, otherwise the hidden async constructor through reflection.
    @JvmStatic
    fun createAsyncHandler(looper: Looper): Handler =
        if (Build.VERSION.SDK_INT >= 28) {
            Handler::class.java
                .getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        } else {
            try {
                // Only a missing constructor falls back to an ordinary Handler; other reflection
                // failures propagate.
                Handler::class.java
                    .getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
                    .newInstance(looper, null, true)
            } catch (ignored: NoSuchMethodException) {
                Handler(looper)
            }
        }

    init {
        // runCatching discards any exception, so this step cannot fail object initialization.
        runCatching { TimeoutHolder(createAsyncHandler(Looper.getMainLooper())) }
    }
}
