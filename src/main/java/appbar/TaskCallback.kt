package appbar

import app.storage.TaskRunnable
import listeners.TranscodeListener
import reflect.invoke.FileMover

/**
 * The progress callback a transcode's frame extractor reports to: each fraction done goes on to
 * the listener of the FileMover that the runnable is transcoding for.
 */
class TaskCallback(private val runnable: TaskRunnable) {
    fun onProgress(progress: Double) {
        val listener = (runnable.target as FileMover).listener as TranscodeListener?
        listener?.onProgress(progress)
    }
}
