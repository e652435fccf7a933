/*
 * Runs two billing steps in order on the IO dispatcher, each on its own v1_2 built with the same
 * arguments. connectBillingCoroutine starts only after connectAndQueryBillingCoroutine has
 * returned.
 */
package app.gallery

import androidx.appcompat.widget.v1_2
import app.billing.connectAndQueryBillingCoroutine
import app.billing.connectBillingCoroutine
import com.bramerel.gallery.secret.album.video.status.maker.PhotoApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TaskRunner(private val app: PhotoApp) {

    suspend fun run() {
        val firstTask = v1_2(app, 2)
        val dispatcher = Dispatchers.IO
        withContext(dispatcher) {
            firstTask.connectAndQueryBillingCoroutine()
        }
        val secondTask = v1_2(app, 2)
        withContext(dispatcher) {
            secondTask.connectBillingCoroutine()
        }
    }
}
