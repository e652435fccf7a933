/*
 * Runs the ImageScanner media scan on the IO dispatcher and suspends the caller until the scan
 * finishes.
 */
package app.gallery

import com.bramerel.gallery.secret.album.video.status.maker.PhotoApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GalleryLoader(
    private val app: PhotoApp
) {

    suspend fun load() {
        val dispatcher = Dispatchers.IO
        withContext(dispatcher) {
            ImageScanner(app).scan()
        }
    }
}
