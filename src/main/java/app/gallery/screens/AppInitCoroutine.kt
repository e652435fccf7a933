package app.gallery.screens

import app.gallery.ImageScanner
import com.bramerel.gallery.secret.album.video.status.maker.PhotoApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * ImageScanner is built on the IO dispatcher, and this call suspends until that construction
 * returns.
 */
suspend fun initApp(app: PhotoApp) {
    withContext(Dispatchers.IO) { ImageScanner(app) }
}
