package nativeads

import ads.AdManager
import app.album.AlbumHost
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * The exception handler of the language screen's native-ad load: a load that throws ends as a
 * failed load (the loading flag is cleared and the dialog manager hears why).
 */
class AdLoadCallback(private val manager: AlbumHost) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        AdManager.isNativeLoading = false
        manager.onAdFailed(exception.message.toString())
    }
}
