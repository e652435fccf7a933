package app.gallery

import com.bramerel.gallery.secret.album.video.status.maker.PhotoApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppStartup(
    private val app: PhotoApp
) {
    // Starts the TaskRunner in its own scope, then sets up the billing client
    suspend fun run() {
        val instance = PhotoApp.instance
        val dispatcher = Dispatchers.IO

        CoroutineScope(dispatcher).launch {
            TaskRunner(app).run()
        }

        withContext(dispatcher) {
            BrushViewChangeListener(app).run()
        }
    }
}
