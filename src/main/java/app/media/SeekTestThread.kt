/*
 * Runs one of three jobs chosen by taskType. A pool worker sets its thread priority, optionally
 * forbids network access and runs the given runnable. A playback timing check for a music activity
 * caches its result in preferences and then creates the activity's media player. Any other type
 * sends a path string through AppCleaner for cleanup. The first constructor always selects the
 * pool job, while the second takes the type and the payload directly.
 */
package app.media

import android.media.MediaPlayer
import android.os.Process
import android.os.StrictMode
import android.util.Log
import util.AppCleaner
import app.gallery.screens.DeferredTask
import app.photovideo.listeners.CompletionTimestampListener
import app.photovideo.listeners.DebounceTimer
import com.bramerel.gallery.secret.album.video.status.maker.photovideostatus.activity.MusicListActivity
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.RandomAccessFile
import java.util.Date
import java.util.Random

class SeekTestThread : Thread {
    /**
     * payload holds the factory, whose blockNetwork flag run() reads.
     */
    constructor(factory: ExecutorThreadFactory, runnable: Runnable?, name: String?) : super(runnable, name) {
        this.taskType = DEFAULT_TASK
        this.payload = factory
    }

    constructor(payload: Any?, taskType: Int) : super() {
        this.taskType = taskType
        this.payload = payload
    }

    val taskType: Int
    val payload: Any?

    companion object {
        const val DEFAULT_TASK: Int = 0
    }

    override fun run() {
        when (taskType) {
            0 -> {
                // Set before the runnable starts, so all of its work runs at this priority.
                Process.setThreadPriority(9)
                if ((payload as ExecutorThreadFactory).blockNetwork) {
                    // With blockNetwork set, any network access detected on this thread ends the
                    // process.
                    val threadPolicy: StrictMode.ThreadPolicy =
                        StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build()
                    StrictMode.setThreadPolicy(threadPolicy)
                }
                try {
                    // Any Throwable from the runnable is caught below, so it does not reach the
                    // thread's uncaught handler.
                    super.run()
                } catch (e: Throwable) {
                    Log.isLoggable("GlideExecutor", Log.ERROR)
                }
            }

            1 -> {
                val activity = payload as MusicListActivity
                var seekTestResult = false
                // Mode 0 keeps these preferences private to the app.
                val pref = activity.getPreferences(0)
                val res = pref.getBoolean("seek_test_result", false)
                // A missing date reads as 0, so the first run always measures.
                val last = pref.getLong("seek_test_date", 0L)
                val curr = Date().getTime()
                // a stored result younger than a week is reused
                if (curr - last < 604800000.toLong()) seekTestResult = res
                else {
                    // If opening this random name for reading succeeds, the file already exists
                    // and the check stops with false.
                    val fname = "/sdcard/silence" + Random().nextLong() + ".mp3"
                    val raf = File(fname)
                    try {
                        val ff: RandomAccessFile = RandomAccessFile(raf, "r")
                        seekTestResult = false
                    } catch (openError: Exception) {
                        // true only when a fresh result was measured and stored
                        val measured = run playback@{
                            try {
                                // An exception from createNewFile ends the check with false.
                                raf.createNewFile()
                            } catch (createError: Exception) {
                                return@playback false
                            }
                            try {
                                FileOutputStream(raf).use { fs: FileOutputStream ->
                                    var i = 0

                                    // 80 frames of 104 bytes each, 8320 bytes in all.
                                    while (i < 80) {
                                        fs.write(DebounceTimer.silenceFrame, 0, 104)
                                        ++i
                                    }
                                }
                            } catch (writeError: Exception) {
                                try {
                                    raf.delete()
                                } catch (deleteError: Exception) {
                                    deleteError.printStackTrace()
                                }
                                return@playback false
                            }

                            var mp: MediaPlayer? = null
                            var fis: FileInputStream? = null
                            try {
                                mp = MediaPlayer()
                                mp.setAudioStreamType(3)
                                fis = FileInputStream(fname)
                                // Only the last 10 frames are played: offset 104 x 70 = 7280 and
                                // length 104 x 10 = 1040 bytes.
                                mp.setDataSource(
                                    fis.fd,
                                    104.toLong() * 70.toLong(),
                                    104.toLong() * 10.toLong()
                                )
                                mp.prepare()
                                // Both timestamps are static, so they are reset before start, and
                                // values left by an earlier run cannot satisfy the checks below.
                                DebounceTimer.playbackStart = 0L
                                DebounceTimer.playbackEnd = 0L
                                mp.setOnCompletionListener(CompletionTimestampListener())
                                mp.start()

                                var i = 0
                                // Polls every 10 ms, up to 200 times (about 2 s), and records the
                                // wall-clock time at which the position first moves past 0.
                                while (i < 200 && DebounceTimer.playbackStart == 0L) {
                                    if (mp.getCurrentPosition() > 0) {
                                        DebounceTimer.playbackStart = System.currentTimeMillis()
                                    }
                                    Thread.sleep(10L)
                                    ++i
                                }

                                if (DebounceTimer.playbackStart == 0L) {
                                    // playback never started: the previous result is stored again
                                    try {
                                        raf.delete()
                                    } catch (deleteError: Exception) {
                                        deleteError.printStackTrace()
                                    }
                                    val edit = pref.edit()
                                    edit.putLong("seek_test_date", curr)
                                    edit.putBoolean("seek_test_result", res)
                                    edit.commit()
                                    return@playback false
                                }

                                i = 0
                                // Waits up to 300 polls of 10 ms (about 3 s) for playbackEnd to
                                // become non-zero.
                                while (i < 300 && DebounceTimer.playbackEnd == 0L) {
                                    mp.getCurrentPosition()
                                    Thread.sleep(10L)
                                    ++i
                                }
                                val start = DebounceTimer.playbackStart
                                val end = DebounceTimer.playbackEnd
                                // Passes only if the end comes after the start and less than 2000
                                // ms later; start 1000 with end 1500 gives true, while end 3500
                                // falls back to res.
                                seekTestResult = if (end > start && end < start + 2000L) true else res
                            } catch (ee: Exception) {
                                ee.printStackTrace()
                                ee.toString()
                                try {
                                    raf.delete()
                                } catch (deleteError: Exception) {
                                    deleteError.printStackTrace()
                                }

                                val edit = pref.edit()
                                edit.putLong("seek_test_date", curr)
                                edit.putBoolean("seek_test_result", res)
                                edit.commit()
                                return@playback false
                            } finally {
                                mp?.release()
                                try {
                                    fis?.close()
                                } catch (closeError: IOException) {
                                    closeError.printStackTrace()
                                }
                            }

                            // Reached only after a finished measurement; its result is stored with
                            // the current time so later runs inside the window reuse it.
                            val edit = pref.edit()
                            edit.putLong("seek_test_date", curr)
                            edit.putBoolean("seek_test_result", seekTestResult)
                            edit.commit()
                            try {
                                raf.delete()
                            } catch (deleteError: Exception) {
                                deleteError.printStackTrace()
                            }
                            true
                        }
                        // Every path that returns false leaves false for the activity in this run,
                        // even where the stored preference keeps res.
                        if (!measured) seekTestResult = false
                    }
                }

                // The player is created below whatever the test outcome.
                activity.seekTestResult = seekTestResult
                System.out.println("Seek test done, creating media player.")

                try {
                    activity.mPlayer = MediaPlayer().also {
                        // selectedFile and handler must be set on the activity before this task
                        // runs, or the !! throws.
                        it.setDataSource(activity.selectedFile!!.getAbsolutePath())
                        it.setAudioStreamType(3)
                        it.prepare()
                    }
                } catch (e: IOException) {
                    // Only an IOException from setDataSource or prepare is caught; it posts
                    // DeferredTask(1) to the activity's handler, and other exception types
                    // propagate.
                    activity.handler!!.post(DeferredTask(1))
                }
            }

            else -> {
                // In this branch payload must be a String; it is resolved to a file, which is then
                // passed to AppCleaner.clean.
                val file = AppCleaner.resolve(payload as String)
                AppCleaner.clean(file)
            }
        }
    }
}
