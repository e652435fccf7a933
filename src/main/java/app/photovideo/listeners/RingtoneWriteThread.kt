/*
 * Writes the selected section of activity.soundFile to path on a background thread. It then
 * reopens the output with AudioFile and hands off to RingtoneSaveTask on the activity's handler.
 * soundFile must already be loaded, as RingtoneLoadThread does, or the !! throws and the failure
 * path runs. On any exception, the dialog is dismissed and a toast and DeferredTask(3) are posted.
 */
package app.photovideo.listeners

import app.audio.AudioFile
import app.bridge.SwitchedCallback
import app.gallery.screens.DeferredTask
import com.bramerel.gallery.secret.album.video.status.maker.R
import com.bramerel.gallery.secret.album.video.status.maker.photovideostatus.activity.MusicListActivity
import android.widget.Toast
import java.io.File

class RingtoneWriteThread(val path: String, activity: MusicListActivity, startFrame: Int, endFrame: Int,duration: Int) : Thread() {
    private val duration: Int;
    private val activity: MusicListActivity;
    private val endFrame: Int;
    private val startFrame: Int;


    override fun run() {
        val outPath = File(path);

        try {
            // The third argument is a frame count, not an end frame. For example, startFrame 100
            // and endFrame 400 write 300 frames starting at frame 100.
            activity.soundFile!!.writeFrames(outPath, startFrame, this.endFrame - this.startFrame)

            // The returned file is ignored. Reopening only matters for whether it throws, which
            // sends an unreadable output to the catch.
            AudioFile.open(path, SwitchedCallback(1))
            activity.progressDialog!!.dismiss()
            activity.handler!!.post(RingtoneSaveTask(activity, path, outPath, duration))
        } catch (e: Exception) {
            activity.progressDialog!!.dismiss()

            // Only an exact match on this message picks the no-space text. Every other failure
            // gets the generic write error.
            val message: String =
                if ("No space left on device" == e.message.toString()) activity.resources.getString(
                    R.string.msg_no_space
                ) else activity.resources.getString(R.string.error_write_failed)

            message?.let {
                // The toast is posted to the handler because this code runs off the main thread.
                activity.handler!!.post { Toast.makeText(activity, it, Toast.LENGTH_LONG).show() }
                activity.handler!!.post(DeferredTask(3))
            }
        }
    }

    companion object {
        const val WRITE_MODE: Int = 0
    }

    init {
        this.activity = activity
        this.startFrame = startFrame
        this.endFrame = endFrame
        this.duration = duration
    }
}
