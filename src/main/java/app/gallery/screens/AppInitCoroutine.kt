package app.gallery.screens

import app.gallery.GalleryLoader
import com.bramerel.gallery.secret.album.video.status.maker.PhotoApp
import com.bramerel.gallery.secret.album.video.status.maker.photovideostatus.activity.ImageSelectionActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Scans the device's photos into their folders (GalleryLoader, on the IO dispatcher); the photo
 * selection screen, when it shows, is then told.
 */
suspend fun initApp(app: PhotoApp) {
    GalleryLoader(app).load()
    withContext(Dispatchers.Main) { ImageSelectionActivity.shown?.showFolders() }
}
