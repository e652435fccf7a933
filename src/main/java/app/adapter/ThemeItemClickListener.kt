/*
 * Reacts to a tap on a theme row. When the tapped theme is not the one the app object holds, it
 * records and saves the new theme, stops the video activity's playback, clears image caches,
 * restarts preparation and starts the image-building service. The adapter supplies both shared
 * objects: its data is the app (theme, pending items, preferences) and its context is the video
 * activity (handler, playback controller, loading view).
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import util.AppCleaner
import app.media.SeekTestThread
import app.photovideo.listeners.ActivityBackgroundTask
import app.theme.MediaType
import com.bumptech.glide.Glide
import com.bramerel.gallery.secret.album.video.status.maker.PhotoApp
import com.bramerel.gallery.secret.album.video.status.maker.photovideostatus.activity.VideoCreateActivity
import com.bramerel.gallery.secret.album.video.status.maker.photovideostatus.service.CreateImageService

class ThemeItemClickListener(val adapter: MediaAdapter, val position: Int) :
    View.OnClickListener {

    @SuppressLint("NotifyDataSetChanged")
    override fun onClick(view: View) {
        val mediaType = (adapter.items as ArrayList<*>)[position]
        val currentTheme = (adapter.data as PhotoApp).theme
        // This is a reference comparison, so tapping the theme that is already selected does
        // nothing.
        if (mediaType !== currentTheme) {
            // The old theme's name is read here, before the assignment below replaces it.
            val str = currentTheme.toString()
            SeekTestThread(str, 2).start()

            (adapter.data as PhotoApp).pendingItems.clear()
            (adapter.data as PhotoApp).theme = (adapter.items as ArrayList<*>)[position] as MediaType
            val photoApp = adapter.data as PhotoApp
            val themeName = photoApp.theme.toString()
            val editor = photoApp.getSharedPreferences("theme", 0).edit()
            editor.putString("current_theme", themeName)
            // commit() writes synchronously, so the new theme is stored before the service below
            // starts.
            editor.commit()
            val themeVideoCreateActivity =
                adapter.context as VideoCreateActivity

            // Stop playback and free cached images before rebuilding for the new theme
            PhotoApp.isCacheReady = false
            themeVideoCreateActivity.photoApp.pendingItems.clear()
            val handler = themeVideoCreateActivity.handler
            val playbackController = themeVideoCreateActivity.playbackController
            // Queued callbacks are removed before stopping, so a pending post of the controller
            // cannot run again after the stop.
            handler.removeCallbacks(playbackController)
            playbackController.stopPlayback()
            Glide.get(themeVideoCreateActivity).clearMemory()
            Thread(ActivityBackgroundTask(themeVideoCreateActivity, 2)).start()
            AppCleaner.clear()
            themeVideoCreateActivity.requestManager = Glide.with(themeVideoCreateActivity)
            themeVideoCreateActivity.loadingView.visibility = View.VISIBLE
            // If the app is already prepared, playback resumes directly; otherwise a background
            // task is started to prepare it.
            if (themeVideoCreateActivity.photoApp.isPrepared) {
                themeVideoCreateActivity.playbackController.resumePlayback()
            } else {
                Thread(ActivityBackgroundTask(themeVideoCreateActivity, 0)).start()
            }

            val i = Intent(adapter.data as PhotoApp, CreateImageService::class.java)
            i.putExtra("selected_theme", (adapter.data as PhotoApp).savedTheme)
            (adapter.data as PhotoApp).startService(i)

            // All rows are rebound rather than single items, which is why the notifyDataSetChanged
            // lint warning is suppressed above.
            adapter.notifyDataSetChanged()

        }
    }
}
