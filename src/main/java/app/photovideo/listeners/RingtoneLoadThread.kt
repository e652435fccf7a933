/*
 * Loads the user's chosen audio file in the background, or forwards cleared references from a
 * queue, depending on which constructor built it. The MusicListActivity constructor sets
 * LOAD_MODE. In that mode, run opens the activity's selected file through AudioFile, with the
 * CallbackDispatcher receiving progress. It then dismisses the progress dialog and posts the next
 * step to the activity's handler. The other constructor builds a daemon thread in mode 1. That
 * thread drains a ReferenceQueue and sends each QueuedEntry's value to the given Handler. target
 * and callback hold different types in each mode and are cast back in run, so each mode relies on
 * its own constructor.
 */
package app.photovideo.listeners

import android.os.Handler
import android.os.Process
import android.os.Handler as k_2
import app.audio.AudioFile
import app.bridge.CallbackDispatcher
import app.cache.QueuedEntry
import app.gallery.screens.DeferredTask
import app.tasks.DeferredInit
import com.bramerel.gallery.secret.album.video.status.maker.R
import com.bramerel.gallery.secret.album.video.status.maker.photovideostatus.activity.MusicListActivity
import java.lang.ref.ReferenceQueue
import java.util.Locale

class RingtoneLoadThread : Thread {
    private val callback: Any
    private val mode: Int
    private val target: Any

    override fun run() {
        when (this.mode) {
            LOAD_MODE -> {
                val activity = this.target as MusicListActivity

                try {
                    // Failure can arrive either as a null result or as a thrown exception. Both
                    // end the same way: the dialog is dismissed and DeferredTask(2) is posted.
                    activity.soundFile = AudioFile.open(activity.selectedFile!!.absolutePath, this.callback as CallbackDispatcher)
                    if (activity.soundFile == null) {
                        activity.progressDialog!!.dismiss()

                        // Splits the lowercased name on dots and drops trailing empty pieces. For
                        // example, "Song.MP3" becomes ["song", "mp3"], which is size 2 and picks
                        // the unsupported branch with extension "mp3". "song" or "song." becomes
                        // ["song"], which picks the not-known branch.
                        val pieces: Array<String> = activity.selectedFile!!.name.lowercase(Locale.getDefault())
                            .split("\\.".toRegex())
                            .dropLastWhile { it.isEmpty() }
                            .toTypedArray()
                        // The error text is looked up but not shown
                        if (pieces.size < 2) {
                            activity.resources.getString(R.string.file_not_known)
                        } else {
                            activity.resources.getString(R.string.file_not_supported)
                            pieces[pieces.size - 1]
                        }

                        // Posting through the handler runs the follow-up on the handler's thread
                        // rather than on this worker thread.
                        activity.handler!!.post(DeferredTask(2))
                    } else {
                        activity.progressDialog!!.dismiss()
                        // keepLoading chooses between refreshing the list with MusicListUpdater
                        // and closing the activity once the file is open.
                        if (activity.keepLoading) {
                            activity.handler!!.post(MusicListUpdater(activity, 3))
                        } else {
                            activity.finish()
                        }
                    }
                } catch (e: Exception) {
                    // The dialog is dismissed here as well, so it does not stay on screen after an
                    // exception.
                    activity.progressDialog!!.dismiss()
                    e.printStackTrace()
                    activity.handler!!.post(DeferredTask(2))
                }
            }

            else -> {
                // Forwards collected references from the queue to the handler until interrupted
                val handler :Handler = this.callback as Handler;
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
                try {
                    while (true) {
                        // remove(1000) waits up to one second and returns null on timeout, and the
                        // cast keeps that null. Every entry that is actually queued must be a
                        // QueuedEntry, or a ClassCastException ends the loop.
                        val removed = (this.target as ReferenceQueue<*>).remove(1000) as QueuedEntry<*>?
                        val message = handler.obtainMessage()
                        if (removed != null) {
                            message.what = 3
                            message.obj = removed.value
                            handler.sendMessage(message)
                        } else {
                            // A message is taken on every pass, and the unused one is returned to
                            // the pool when the wait timed out.
                            message.recycle()
                        }
                    }
                } catch (e: InterruptedException) {
                } catch (e2: Exception) {
                    // An interrupt, caught just above, is the only quiet way out of the loop. Any
                    // other exception is passed to the handler wrapped in DeferredInit with code
                    // 6.
                    handler.post(DeferredInit(e2, 6))
                }
            }
        }
    }

    constructor(musicListActivity: MusicListActivity, callback: CallbackDispatcher) : super() {
        this.target = musicListActivity
        this.mode = LOAD_MODE
        this.callback = callback
    }

    companion object {
        const val LOAD_MODE = 0
    }

    constructor(queue: ReferenceQueue<*>, picasso: k_2) : super() {
        this.target = queue
        this.callback = picasso
        this.mode = 1
        // As a daemon, this thread does not keep the process alive after the other threads end.
        this.isDaemon = true
        this.name = "Picasso-refQueue"
    }
}
