/*
 * Finishes a filter export for the dialog, chosen by mode: on success the editor activity takes
 * the written file, the media scanner indexes it, the player reloads and the dialog closes;
 * otherwise the progress overlay hides and a toast reports the failure.
 */
package app.filter

import android.media.MediaScannerConnection
import android.view.View
import android.widget.Toast
import app.bridge.MediaScanListener
import com.bramerel.gallery.secret.album.video.status.maker.videoeditor.VideoEditorActivity

// mode 0: the filtered video was written; any other mode: applying the filter failed
class FilterResultRunnable(
    val fragment: VideoFilterDialogFragment,
    val mode: Int
) : Runnable {
    override fun run() {
        if (mode == 0) {
            // Throws if the dialog's listener is not a VideoEditorActivity, and filePath must
            // already be set because it is read with !!.
            val context = fragment.listener as VideoEditorActivity
            val fullPath = fragment.filePath!!
            context.path = fullPath
            MediaScannerConnection.scanFile(
                context,
                arrayOf(fullPath),
                arrayOf("video/*"),
                MediaScanListener(5)
            )
            context.initializePlayer(fullPath)
            context.saveVideo(fullPath)
            fragment.progressLayout.visibility = View.GONE
            fragment.dismiss()
            fragment.isCancelable = true
        } else {
            fragment.progressLayout.visibility = View.GONE
            fragment.isCancelable = true
            Toast.makeText(
                fragment.requireActivity(),
                "Failed to apply filter",
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
