/*
 * Finishes the ringtone cut on the handler's thread, or forwards an upload call, depending on the
 * constructor. RingtoneWriteThread posts the MusicListActivity form (mode 0) once the cut file is
 * written. A file of 512 bytes or less is deleted and an alert is shown. Otherwise the file is
 * registered as music in MediaStore, the activity result is set to the new row's Uri, and the
 * selected track is rewritten to point at the file and published on PhotoApp before the activity
 * finishes. The Uploader form (mode 1) calls Uploader.upload with its stored context, int and
 * runnable. Each mode keeps differently typed values in target, data and payload and casts them
 * back in run.
 */
package app.photovideo.listeners

import android.app.Activity
import android.content.ContentResolver
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.provider.MediaStore
import androidx.appcompat.app.AlertDialog.Builder as AlertDialogBuilder
import app.gallery.data.FolderInfo
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.bramerel.gallery.secret.album.video.status.maker.PhotoApp
import com.bramerel.gallery.secret.album.video.status.maker.R
import com.bramerel.gallery.secret.album.video.status.maker.photovideostatus.activity.MusicListActivity
import java.io.File

class RingtoneSaveTask : Runnable {
    private val mode: Int
    private val target: Any
    private val data: Any
    private val payload: Any
    private val duration: Int


    override fun run() {
        when (this.mode) {
            0 -> {
                val activity = this.target as MusicListActivity

                val outFile = this.payload as File

                // Files this small are treated as a failed write
                if (outFile.length() <= 512) {
                    // The unusable file is removed before the alert is shown. The alert cannot be
                    // cancelled, and its OK button has no listener, so pressing it only dismisses
                    // the dialog.
                    outFile.delete()
                    AlertDialogBuilder(activity)
                        .setTitle(R.string.alert_title)
                        .setMessage(R.string.alert_mp3_less_than_30_secs)
                        .setPositiveButton(
                            R.string.alert_ok_button,
                            null as DialogInterface.OnClickListener?
                        ).setCancelable(false).show()
                } else {
                    val size = outFile.length()
                    val theArtist: String =
                        activity.resources.getString(R.string.app_name)

                    val values = ContentValues()
                    val path = this.data as String;

                    // The DATA column holds the path string passed to the constructor. The title
                    // is always the fixed text "temp".
                    values.put(MediaStore.MediaColumns.DATA, path)
                    values.put(MediaStore.MediaColumns.TITLE, "temp")
                    values.put(MediaStore.MediaColumns.SIZE, size)
                    values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mpeg")
                    values.put(MediaStore.Audio.Media.ARTIST, theArtist)
                    // duration is stored exactly as the constructor received it. No conversion
                    // happens here.
                    values.put(MediaStore.Audio.Media.DURATION, this.duration)
                    values.put(MediaStore.Audio.Media.IS_MUSIC, true)

                    val intent = Intent()
                    val contentResolver: ContentResolver = activity.contentResolver

                    // The audio table URI is chosen from the path. The !! throws if no URI comes
                    // back, which ends run before any result is set.
                    val contentUri = MediaStore.Audio.Media.getContentUriForPath(path)!!
                    // The result is set before finish() below so that the caller receives the
                    // inserted Uri.
                    // API 29+ refuses a row that names _data: the cut is then handed back without one.
                    val row = try { contentResolver.insert(contentUri, values) } catch (e: IllegalArgumentException) { null }
                    activity.setResult(Activity.RESULT_OK, intent.setData(row))

                    val musicInfo: FolderInfo = activity.selectedTrack!!;
                    // The same FolderInfo object gets the new path and is then published below as
                    // PhotoApp's currentTask.
                    musicInfo.displayName = path
                    activity.selectedTrack!!

                    // isRefreshing is cleared before currentTask is set to the edited track.
                    PhotoApp.instance!!.isRefreshing = false
                    PhotoApp.instance!!.currentTask = activity.selectedTrack

                    activity.finish()
                }
            }

            else -> {
                val uploader: Uploader = this.target as Uploader
                val transportContext: TransportContext = this.data as TransportContext
                val i: Int = this.duration
                val runnable: Runnable = this.payload as Runnable

                // The upload runs on whatever thread executes this Runnable.
                uploader.upload(transportContext, i, runnable)
            }
        }
    }

    /**
     * path is the string written into MediaStore, and outPath is the File whose length is checked.
     * RingtoneWriteThread builds both from the same path.
     */
    constructor(activity: MusicListActivity, path: String, outPath: File, duration: Int) {
        this.target = activity
        this.mode = 0
        this.data = path
        this.payload = outPath
        this.duration = duration
    }

    /**
     * In this mode the duration field carries the int argument for upload.
     */
    constructor(uploader: Uploader, transportContext: TransportContext, i: Int, runnable: Runnable) {
        this.target = uploader
        this.mode = 1
        this.data = transportContext
        this.payload = runnable
        this.duration = i
    }
}
