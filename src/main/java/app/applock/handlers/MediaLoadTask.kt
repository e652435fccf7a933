/*
 * Runs one of nine media-loading or setup jobs as a single AsyncTask, with the job chosen by
 * whichever constructor built the instance. Each constructor fixes kind, puts a per-job value in
 * state and the receiver of the result in host. doInBackground switches on kind to query
 * MediaStore for images, videos, documents, APKs, albums, duplicate photos or music, or to blur a
 * bitmap, and returns a list or a bitmap. onPreExecute and onPostExecute switch on the same kind:
 * the first shows progress UI, the second hands the result to host and updates its views. state is
 * the only value carried across all three phases, so each phase's cast of it must match what the
 * constructor, or onPreExecute for kind 1, stored there.
 */
package app.applock.handlers

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.AsyncTask
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.provider.MediaStore.Files
import android.provider.MediaStore.Files.FileColumns
import android.provider.MediaStore.Images.Media
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Toast

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import adapters.BitmapUtils
import app.albums.AlbumsCallback
import app.diff.MediaAdapter
import app.diff.PhotoDiffCallback
import app.folders.FolderLoadCallback
import app.gallery.data.FolderInfo
import app.hide.media.HideMediaFragment
import app.photovideo.listeners.MusicListAdapter
import android.widget.ImageView
import app.storage.TaskRunnable
import app.task2.TaskDispatcher
import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails
import com.bramerel.gallery.secret.album.video.status.maker.photoeditor.activities.PuzzleViewActivity
import com.bramerel.gallery.secret.album.video.status.maker.photoeditor.features.puzzle.photopicker.activity.PickImageActivity
import com.bramerel.gallery.secret.album.video.status.maker.photovideostatus.activity.MusicListActivity
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.DuplicatePhotosActivity
import com.bramerel.gallery.secret.album.video.status.maker.ui.gallery.video.VideosByFolderActivity
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.appLock.AppLockActivity
import com.bramerel.gallery.secret.album.video.status.maker.utils.MediaHelper

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.lang.ref.WeakReference

/**
 * Each instance serves exactly one job. kind never changes after construction, and AsyncTask
 * allows a task to be executed only once, so each load needs a new instance.
 */
class MediaLoadTask : AsyncTask<Any?, Void?, Any?> {
    /**
     * Job selector read by all three phases. Values 0 to 8 each belong to exactly one constructor.
     * Kind 8 has no case of its own in doInBackground or onPostExecute and is handled by their
     * else branches.
     */
    @JvmField
    val kind: Int
    /**
     * Holds a different type per kind: the bucket id String for 2, a WeakReference to the context
     * for 3 to 7, a ProgressDialog for 0, and the ImageView for 8. For kind 1 it starts null and
     * onPreExecute fills it with a ProgressDialog, which is why it is a var.
     */
    @JvmField
    var state: Any? = null
    /**
     * Receives the result in onPostExecute. For kinds 0, 1 and 2 it also supplies the activity or
     * context used in doInBackground. It is never reassigned.
     */
    @JvmField
    val host: Any?

    constructor(fragment: HideMediaFragment, bucketId: String) {
        // Only the bucket id is stored here. The media type arrives later as the first argument to
        // execute.
        kind = 2
        state = bucketId
        host = fragment
    }

    /**
     * The context is held weakly, so a pending query does not keep it reachable. doInBackground
     * dereferences it with !!, so the context must still be alive when the background step starts.
     */
    constructor(context: Context, callback: AlbumsCallback) {
        kind = 4
        state = WeakReference(context)
        host = callback
    }

    constructor(context: Context, callback: FolderLoadCallback) {
        kind = 3
        state = WeakReference(context)
        host = callback
    }

    /**
     * The same activity is passed twice: weakly as the query context and strongly as the callback
     * that receives the album list.
     */
    constructor(activity: PickImageActivity, callback: PickImageActivity) {
        kind = 5
        state = WeakReference(activity)
        host = callback
    }

    /**
     * The dialog is created here, stored in state, shown in onPreExecute and dismissed in
     * onPostExecute.
     */
    constructor(activity: AppLockActivity, dialogOwner: AppLockActivity) {
        kind = 0
        state = ProgressDialog(dialogOwner)
        host = activity
    }

    constructor(activity: DuplicatePhotosActivity, callback: DuplicatePhotosActivity) {
        kind = 7
        state = WeakReference(activity)
        host = callback
    }

    /**
     * The image view's current bitmap is blurred in the background. The activity receives the
     * result and shows its own loading state meanwhile.
     */
    constructor(activity: PuzzleViewActivity, holder: ImageView) {
        kind = 8
        state = holder
        host = activity
    }

    constructor(activity: VideosByFolderActivity, callback: VideosByFolderActivity) {
        kind = 6
        state = WeakReference(activity)
        host = callback
    }

    /**
     * Nothing goes into state here. onPreExecute creates the progress dialog and stores it there
     * before the background step runs.
     */
    constructor(activity: MusicListActivity) {
        kind = 1
        host = activity
    }

    /**
     * Runs on the worker thread, and its return value is what AsyncTask passes to onPostExecute.
     * Only kinds 2, 3 and 6 read the execute arguments: kind 2 reads a media type, while 3 and 6
     * pass the first argument on as the bucket id. All other kinds ignore them.
     */
    public override fun doInBackground(vararg v: Any?): Any? {
        val target = host
        when (kind) {
            2 -> {
                // "image", "video", "audio" and "document" pick their own queries. Any other value
                // falls through to the APK query at the end.
                val type = v[0] as String
                // The image, document and APK branches point this at a fresh list before querying,
                // so a failed query still returns an empty list rather than null. The video and
                // audio branches return whatever the MediaHelper call gives back.
                var allItems: ArrayList<*>?
                val bucketId = state as String?
                val fragment = target as HideMediaFragment
                if (type == "image") {
                    val context = fragment.context
                    val items = ArrayList<PhotoDetails>()
                    allItems = items
                    // Only images in the given bucket are queried, most recently modified first.
                    val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    val projection = arrayOf(
                        "_data", "_display_name", "_size", "date_added", "_id", "date_modified"
                    )
                    val cursor = context!!.contentResolver.query(
                        uri, projection, "bucket_id =?", arrayOf(bucketId), "date_modified DESC"
                    )
                    // A null or empty cursor skips the loop and leaves the list empty. The cursor
                    // is still closed further down.
                    if (cursor != null && cursor.getCount() > 0) {
                        // An exception while reading stops the loop but keeps the rows already
                        // added, so the fragment may receive a partial list.
                        try {
                            cursor.moveToFirst()
                            do {
                                val details = PhotoDetails()
                                details.setName(cursor.getString(cursor.getColumnIndexOrThrow("_display_name")))
                                details.setPath(cursor.getString(cursor.getColumnIndexOrThrow("_data")))
                                details.setSize(cursor.getString(cursor.getColumnIndexOrThrow("_size")))
                                details.setDateCreated(cursor.getString(cursor.getColumnIndex("date_added")))
                                val id = cursor.getInt(cursor.getColumnIndex("_id"))
                                details.setUri(
                                    Uri.withAppendedPath(
                                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                        id.toString()
                                    )
                                )
                                // Every row starts unselected, so the list begins with nothing
                                // picked.
                                details.setSelected(false)
                                items.add(details)
                            } while (cursor.moveToNext())
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    cursor?.close()
                } else if (type == "video") {
                    // The bucket id narrows the video list, just as it does the image query.
                    allItems = MediaHelper.loadVideosInBucket(
                        fragment.context!!, bucketId
                    )
                } else if (type == "audio") {
                    // Audio ignores the bucket id and loads every audio file the helper finds.
                    allItems = MediaHelper.loadAudioFiles(fragment.context!!)
                } else if (type == "document") {
                    val context = fragment.context
                    val items = ArrayList<PhotoDetails>()
                    allItems = items
                    try {
                        // Matches by file-name suffix in _data across the whole external files
                        // table, not by bucket, newest row id first. A null projection returns
                        // every column, which is why _data and date_added are present.
                        context!!.contentResolver.query(
                            Files.getContentUri("external"), null,
                            "_data LIKE '%.pdf' OR _data LIKE '%.doc' OR _data LIKE '%.txt' OR _data LIKE '%.ppt' OR _data LIKE '%.pptx' OR _data LIKE '%.xls' OR _data LIKE '%.xlsx'",
                            null, "_id DESC"
                        ).use { cursor ->
                            if (cursor != null && cursor.getCount() > 0) {
                                // moveToFirst is called only when rows exist. Otherwise the row
                                // loop below starts from wherever the cursor already stands.
                                cursor.moveToFirst()
                            }
                            do {
                                val details = PhotoDetails()
                                val path = cursor!!.getString(cursor.getColumnIndexOrThrow("_data"))
                                // Paths containing .System/dont_remove are skipped, so files in
                                // that folder never reach the list.
                                if (!path.contains(".System/dont_remove")) {
                                    // The name is the text after the last slash; for example,
                                    // /sdcard/Docs/a.pdf gives a.pdf. A path without a slash gives
                                    // the whole path, because lastIndexOf returns -1.
                                    details.setName(path.substring(path.lastIndexOf("/") + 1))
                                    val file = File(path)
                                    details.setPath(path)
                                    // The size is read from disk and shown in whole KB using
                                    // integer division, so 1536 bytes shows as "1 KB". A file that
                                    // no longer exists has length 0 and shows "0 KB".
                                    details.setSize("${file.length() / 1024L} KB")
                                    details.setDateCreated(cursor.getString(cursor.getColumnIndex("date_added")))
                                    details.setSelected(false)
                                    items.add(details)
                                }
                            } while (cursor!!.moveToNext())
                            cursor!!.close()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    // Any type other than the four named ones lists .apk files from the external
                    // files table.
                    val context = fragment.context
                    val items = ArrayList<PhotoDetails>()
                    allItems = items
                    try {
                        context!!.contentResolver.query(
                            Files.getContentUri("external"), null, "_data LIKE '%.apk'",
                            null, "_id DESC"
                        ).use { cursor ->
                            if (cursor != null && cursor.getCount() > 0) {
                                cursor.moveToFirst()
                            }
                            do {
                                val details = PhotoDetails()
                                val path = cursor!!.getString(cursor.getColumnIndexOrThrow("_data"))
                                if (!path.contains(".System/dont_remove")) {
                                    details.setName(path.substring(path.lastIndexOf("/") + 1))
                                    details.setPath(path)
                                    // Unlike the document branch, the size here is the raw _size
                                    // column string, in bytes, with no unit added.
                                    details.setSize(cursor.getString(cursor.getColumnIndexOrThrow("_size")))
                                    details.setDateCreated(cursor.getString(cursor.getColumnIndex("date_added")))
                                    // The uri is built on the generic files collection rather than
                                    // the images collection, using this row's id.
                                    details.setUri(Uri.withAppendedPath(Files.getContentUri("external"), cursor.getInt(cursor.getColumnIndex("_id")).toString()))
                                    details.setSelected(false)
                                    items.add(details)
                                }
                            } while (cursor!!.moveToNext())
                            cursor!!.close()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                return allItems
            }

            // Lists images and videos in one bucket from the combined files table, most recently
            // modified first. Rows of any other media type are ignored.
            3 -> {
                // The first execute argument is the bucket id, and it is bound as the single
                // selection argument.
                val selectionArgs = arrayOf(v[0] as String?)
                val context = (state as WeakReference<Context>).get()
                val items = ArrayList<PhotoDetails>()
                val uri = Files.getContentUri("external")
                val projection = arrayOf(
                    "_data", "_display_name", "_size", "date_added", "date_modified", "mime_type",
                    "media_type", "_id"
                )
                // The weakly held context must still exist here, or the !! throws before the query
                // runs.
                val cursor = context!!.contentResolver.query(
                    uri, projection, "bucket_id =?", selectionArgs, "date_modified DESC"
                )
                if (cursor != null && cursor.getCount() > 0) {
                    try {
                        cursor.moveToFirst()
                        do {
                            val mediaType = cursor.getInt(cursor.getColumnIndexOrThrow("media_type"))
                            // 1 = image, 3 = video
                            if (mediaType == 1 || mediaType == 3) {
                                val details = PhotoDetails()
                                details.setName(cursor.getString(cursor.getColumnIndexOrThrow("_display_name")))
                                details.setPath(cursor.getString(cursor.getColumnIndexOrThrow("_data")))
                                details.setDateCreated(cursor.getString(cursor.getColumnIndexOrThrow("date_added")))
                                // The label set here decides, a few lines below, which collection
                                // uri the row gets.
                                if (mediaType == 1) {
                                    details.setMieType("image")
                                } else {
                                    details.setMieType("video")
                                }
                                details.setSelected(false)
                                val id = cursor.getInt(cursor.getColumnIndex("_id"))
                                // Images get an uri in the images collection and videos one in the
                                // video collection, both using the same files-table row id.
                                if (details.getMieType().contains("image")) {
                                    details.setUri(
                                        Uri.withAppendedPath(
                                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                            id.toString()
                                        )
                                    )
                                } else {
                                    details.setUri(
                                        Uri.withAppendedPath(
                                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                                            id.toString()
                                        )
                                    )
                                }
                                // Rows whose _data path no longer exists on disk are dropped, even
                                // if MediaStore still lists them.
                                if (File(cursor.getString(cursor.getColumnIndexOrThrow("_data"))).exists()) {
                                    items.add(details)
                                }
                            }
                        } while (cursor.moveToNext())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                cursor?.close()
                return items
            }

            // Builds one representative entry per album (bucket) from all images and videos. Rows
            // arrive newest-modified first and the first entry per bucket is kept, so each album
            // is represented by its most recently modified item.
            4 -> {
                val context = (state as WeakReference<Context>).get()
                val storage = ArrayList<PhotoDetails?>()
                val temp = ArrayList<PhotoDetails?>()
                val selection = arrayOf<String>(
                    Media._ID,
                    Media.DATA,
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Images.Media.BUCKET_ID
                )
                val uri = Files.getContentUri("external")
                var c: Cursor? = null
                try {
                    // The selection matches rows of either media type, for example "media_type=1
                    // OR media_type=3".
                    c = context!!.contentResolver.query(
                        uri, selection,
                        FileColumns.MEDIA_TYPE + "=" + FileColumns.MEDIA_TYPE_IMAGE
                                + " OR "
                                + FileColumns.MEDIA_TYPE + "=" + FileColumns.MEDIA_TYPE_VIDEO,
                        null, Media.DATE_MODIFIED + " DESC"
                    )
                    // moveToFirst returns false for an empty cursor, which skips the loop and
                    // returns an empty list.
                    if (c != null && c.moveToFirst()) {
                        do {
                            var PhotoPath: PhotoDetails? = PhotoDetails()
                            var bucket = c.getString(
                                c.getColumnIndex(selection[2])
                            )
                            // Rows without a bucket display name get "0" as their name.
                            if (bucket == null) bucket = "0"
                            PhotoPath!!.setType(0)
                            PhotoPath.setID(c.getString(c.getColumnIndex(selection[0])))
                            PhotoPath.setPath(c.getString(c.getColumnIndex(selection[1])))
                            // The name field holds the bucket display name, not the file name,
                            // because the entry stands for the whole album.
                            PhotoPath.setName(bucket)
                            PhotoPath.setBucketId(c.getString(c.getColumnIndex(selection[3])))
                            storage.add(PhotoPath)
                        } while (c.moveToNext())
                    }
                    // Keeps the first entry per bucket id by scanning the kept list for each row.
                    // For example, buckets A, B, A, C give A, B, C, with the first A kept.
                    for (PhotoPath in storage) {
                        var found = false
                        for (PhotoPath2 in temp) {
                            if (PhotoPath2!!.getBucketId().equals(PhotoPath!!.getBucketId())) {
                                found = true
                                break
                            }
                        }
                        if (!found) {
                            temp.add(PhotoPath)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    c?.close()
                }
                return temp
            }

            // Same album grouping as kind 4, but for images only, and the cursor is read without a
            // surrounding try.
            5 -> {
                val context = (state as WeakReference<Context>).get()
                val storage = ArrayList<PhotoDetails?>()
                val temp = ArrayList<PhotoDetails?>()
                val selection = arrayOf<String>(
                    Media._ID,
                    Media.DATA,
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Images.Media.BUCKET_ID
                )
                val uri = Files.getContentUri("external")
                val c = context!!.contentResolver.query(
                    uri, selection,
                    FileColumns.MEDIA_TYPE + "=" + FileColumns.MEDIA_TYPE_IMAGE,
                    null, Media.DATE_MODIFIED + " DESC"
                )
                if (c != null && c.getCount() > 0) {
                    // A fresh cursor sits before its first row, so moveToNext alone visits every
                    // row.
                    while (c.moveToNext()) {
                        val PhotoPath = PhotoDetails()
                        var bucket = c.getString(
                            c.getColumnIndex(selection[2])
                        )
                        if (bucket == null) bucket = "0"
                        PhotoPath.setType(0)
                        PhotoPath.setID(c.getString(c.getColumnIndex(selection[0])))
                        PhotoPath.setPath(c.getString(c.getColumnIndex(selection[1])))
                        PhotoPath.setName(bucket)
                        PhotoPath.setBucketId(c.getString(c.getColumnIndex(selection[3])))
                        storage.add(PhotoPath)
                    }
                }
                c?.close()
                // As in kind 4, the first row per bucket id wins, so each album is represented by
                // its most recently modified image.
                for (PhotoPath in storage) {
                    var found = false
                    for (PhotoPath2 in temp) {
                        if (PhotoPath2!!.getBucketId().equals(PhotoPath!!.getBucketId())) {
                            found = true
                            break
                        }
                    }
                    if (!found) {
                        temp.add(PhotoPath)
                    }
                }
                return temp
            }

            // Loads the videos of the bucket passed as the first execute argument, through the
            // weakly held context.
            6 -> {
                return MediaHelper.loadVideosInBucket(
                    (state as WeakReference<Context>).get()!!, v[0] as String?
                )
            }

            // Finds duplicate photos. It loads every image sorted by display name descending,
            // drops missing files and repeated paths, then byte-compares each photo with the one
            // just before it. Copies are paired only when this order places them next to each
            // other.
            7 -> {
                val context = (state as WeakReference<Context>).get()
                val items = ArrayList<PhotoDetails?>()
                val temp = ArrayList<PhotoDetails?>()
                val media = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                val projection = arrayOf<String>(
                    MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, Media.DATA,
                    Media.BUCKET_ID, MediaStore.Images.ImageColumns.SIZE,
                    Media.DATE_MODIFIED, Media._ID
                )
                val cursor = context!!.contentResolver.query(
                    media, projection, null,
                    null, Media.DISPLAY_NAME + " DESC"
                )
                if (cursor != null && cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        // Each row's uri is built from its id on the images collection, so the
                        // duplicate list can address photos through the content provider.
                        val id = cursor.getInt(cursor.getColumnIndex(Media._ID))
                        val uri = Uri.withAppendedPath(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            Integer.toString(id)
                        )
                        var PhotoPath: PhotoDetails? = PhotoDetails()
                        var bucket = cursor.getString(
                            cursor.getColumnIndex(projection[0])
                        )
                        val path = cursor.getString(cursor.getColumnIndex(projection[1]))
                        val file = File(path)
                        if (bucket == null) bucket = "0"
                        PhotoPath!!.setName(bucket)
                        PhotoPath.setPath(path)
                        PhotoPath.setUri(uri)
                        // Only rows whose file currently exists are kept, ahead of the byte
                        // comparison below.
                        if (file.exists()) items.add(PhotoPath)
                    }
                }
                cursor?.close()
                // Removes repeated paths, keeping the first occurrence in sort order.
                for (PhotoPath in items) {
                    var found = false
                    for (PhotoPath2 in temp) {
                        if (PhotoPath2!!.getPath().equals(PhotoPath!!.getPath())) {
                            found = true
                            break
                        }
                    }
                    if (!found) temp.add(PhotoPath)
                }

                // Fewer than two photos cannot form a pair, so an empty list is returned.
                if (temp.size > 1) {
                    val filteredTemp = ArrayList<PhotoDetails?>()
                    var CompleteFilteredTemp = ArrayList<PhotoDetails?>()
                    // Neighbouring entries with identical content count as duplicates
                    for (i in 1..<temp.size) {
                        val f1 = File(temp.get(i)!!.getPath())
                        val f2 = File(temp.get(i - 1)!!.getPath())
                        try {
                            if (filesEqual(f1, f2)) {
                                filteredTemp.add(temp.get(i))
                                filteredTemp.add(temp.get(i - 1))
                            }
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                    // A photo equal to both of its neighbours is added twice, so this pass keeps
                    // its first occurrence. For example, three equal files p0, p1, p2 give p1, p0,
                    // p2, p1, which becomes p1, p0, p2.
                    for (PhotoPath in filteredTemp) {
                        var found = false
                        for (PhotoPath2 in CompleteFilteredTemp) {
                            if (PhotoPath2!!.getPath().equals(PhotoPath!!.getPath())) {
                                found = true
                                break
                            }
                        }
                        if (!found) CompleteFilteredTemp.add(PhotoPath)
                    }
                    if (CompleteFilteredTemp.size <= 0) {
                        CompleteFilteredTemp = ArrayList<PhotoDetails?>()
                    }
                    return CompleteFilteredTemp
                } else {
                    return ArrayList<PhotoDetails?>()
                }
            }

            // Loads music tracks and writes them straight into the activity's fields, then returns
            // null. onPostExecute builds the list UI from those fields.
            1 -> {
                val mlActivity = target as MusicListActivity
                val musicList = ArrayList<FolderInfo>()

                val uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI

                val MUSICprojection = arrayOf<String?>(
                    MediaStore.Audio.Media._ID,
                    MediaStore.Audio.Media.TITLE,
                    MediaStore.Audio.Media.DATA,
                    MediaStore.Audio.Media.DISPLAY_NAME,
                    MediaStore.Audio.Media.DURATION
                )

                // Only rows the media store flags as music are included.
                val musicSelection = MediaStore.Audio.Media.IS_MUSIC + " != 0"

                val sortFilter =
                    MediaStore.Audio.Media.TITLE + " ASC"

                // checkNotNull throws IllegalStateException if the query returns null instead of a
                // cursor.
                val musicCursor = checkNotNull(
                    mlActivity.contentResolver
                        .query(uri, MUSICprojection, musicSelection, null, sortFilter)
                )

                val indexId = musicCursor.getColumnIndex(MediaStore.Audio.Media._ID)
                val indexTitle = musicCursor.getColumnIndex(MediaStore.Audio.Media.TITLE)
                val indexData = musicCursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME)
                val indexPath = musicCursor.getColumnIndex(MediaStore.Audio.Media.DATA)
                val indexDuration = musicCursor.getColumnIndex(MediaStore.Audio.Media.DURATION)
                while (musicCursor.moveToNext()) {
                    val mymusicsPath = musicCursor.getString(indexPath)!!
                    // Only non-empty paths ending in ".mp3", compared case-sensitively, are kept;
                    // for example, song.MP3 is skipped.
                    if (!TextUtils.isEmpty(mymusicsPath) && mymusicsPath.endsWith(".mp3")) {
                        val sm = FolderInfo()
                        musicCursor.getLong(indexId)
                        musicCursor.getString(indexTitle)
                        // displayName receives the full DATA path, and folderPath receives the
                        // DISPLAY_NAME column.
                        sm.displayName = mymusicsPath
                        musicCursor.getLong(indexDuration)
                        sm.folderPath = musicCursor.getString(indexData)
                        musicList.add(sm)
                    }
                }
                musicCursor.close()
                // These fields are written on the worker thread. onPostExecute reads them on the
                // main thread after this returns.
                mlActivity.musicList = musicList
                // The first track becomes the default selection, and its path becomes trackPath.
                // With no tracks, the value "record" is stored instead, and onPostExecute checks
                // for it.
                if (musicList.size > 0) {
                    mlActivity.selectedTrack = mlActivity.musicList!!.get(0)
                    mlActivity.trackPath = mlActivity.selectedTrack!!.displayName
                } else {
                    mlActivity.trackPath = "record"
                }
                return null
            }

            0 -> {
                // No background work happens here. A TaskRunnable for this task is posted to the
                // activity's UI thread, and null is returned.
                val runnable = TaskRunnable(this, 5)
                (target as AppLockActivity).runOnUiThread(runnable)
                return null
            }

            else -> {
                // The image view's drawable must be a BitmapDrawable, or this cast throws. The
                // blur runs here, off the main thread, and receives 5f as its second argument.
                val holder = state as ImageView
                val bitmap = (holder.drawable as BitmapDrawable).getBitmap()
                return BitmapUtils.blurBitmap(bitmap, 5f)
            }
        }
    }

    /**
     * Runs on the main thread before doInBackground. Only kinds 0, 1, 4, 7 and 8 do more than the
     * default.
     */
    public override fun onPreExecute() {
        when (kind) {
            3 -> {
                super.onPreExecute()
            }

            4 -> {
                super.onPreExecute()
                val callback = host as AlbumsCallback
                // Lets the callback show its loading state before the album query starts.
                callback.onLoadStart()
            }

            5 -> {
                super.onPreExecute()
            }

            6 -> {
                super.onPreExecute()
            }

            7 -> {
                super.onPreExecute()
                val activity = host as DuplicatePhotosActivity
                // Turns the binding's looping flag on and playing off. onPostExecute turns looping
                // off and sets playing according to whether duplicates were found.
                activity.binding!!.setLooping(true)
                activity.binding!!.setPlaying(false)
            }

            8 -> {
                val activity = host as PuzzleViewActivity
                // Paired with showLoading(false) in onPostExecute, once the blurred bitmap is
                // ready.
                activity.showLoading(true)
            }

            1 -> {
                super.onPreExecute()
                val mlActivity = host as MusicListActivity
                // The dialog is created here, on the main thread, and stored in state, where
                // onPostExecute later dismisses it.
                state = ProgressDialog(mlActivity)
                (state as ProgressDialog?)!!.setTitle("Please wait")
                (state as ProgressDialog?)!!.setMessage("Loading music...")
                (state as ProgressDialog?)!!.show()
            }

            0 -> {
                // This dialog was created in the kind 0 constructor and is shown for the whole
                // time apps load.
                val dialog = state as ProgressDialog?
                dialog!!.setMessage("Loading apps, please wait.")
                dialog.show()
            }

            else -> super.onPreExecute()
        }
    }

    /**
     * Runs on the main thread with doInBackground's return value. Each kind casts it back to the
     * type its own branch produced.
     */
    public override fun onPostExecute(o: Any?) {
        when (kind) {
            2 -> {
                val items = o as MutableList<PhotoDetails?>?
                super.onPostExecute(items)
                // Hides the progress bar before the list is shown, whatever the result.
                val fragment = host as HideMediaFragment
                fragment.progressBar!!.setVisibility(View.GONE)
                // The result and the adapter built below are stored in HideMediaFragment's
                // companion fields, so they outlive this task.
                HideMediaFragment.allItems = items
                // The adapter is chosen from HideMediaFragment.mediaType, not from the type passed
                // to execute. The two must agree, or the adapter will not match the loaded items.
                if (HideMediaFragment.mediaType == "image") {
                    HideMediaFragment.imageAdapter = MediaAdapter(9)
                    fragment.primaryList!!.setAdapter(HideMediaFragment.imageAdapter)
                } else if (HideMediaFragment.mediaType == "video") {
                    // Only the video list goes through an AsyncListDiffer, which works out item
                    // changes off the main thread and then updates the adapter. The other adapters
                    // are attached without submitting a list here.
                    val adapter = MediaAdapter(10)
                    val differ = AsyncListDiffer(adapter, PhotoDiffCallback(14))
                    adapter.differ = differ
                    differ.submitList(HideMediaFragment.allItems as List<Any>?)
                    HideMediaFragment.videoAdapter = adapter

                    fragment.primaryList!!.setAdapter(adapter)
                } else if (HideMediaFragment.mediaType == "audio") {
                    HideMediaFragment.audioAdapter = MediaAdapter(6)
                    fragment.primaryList!!.setAdapter(HideMediaFragment.audioAdapter)
                } else if (HideMediaFragment.mediaType == "document") {
                    HideMediaFragment.documentAdapter = MediaAdapter(7)
                    fragment.primaryList!!.setAdapter(HideMediaFragment.documentAdapter)
                } else {
                    HideMediaFragment.apkAdapter = MediaAdapter(5)
                    fragment.primaryList!!.setAdapter(HideMediaFragment.apkAdapter)
                }
                val allItems = HideMediaFragment.allItems
                // The empty view shows only for a non-null empty list. A null result hides it.
                if (allItems != null && allItems.size == 0) {
                    fragment.emptyView!!.setVisibility(View.VISIBLE)
                } else {
                    fragment.emptyView!!.setVisibility(View.GONE)
                }
                // The secondary list is hidden, so only the primary list shows the loaded media.
                fragment.secondaryList!!.setVisibility(View.GONE)
                val animIn = AnimationUtils.loadAnimation(
                    fragment.activity, 2130771998
                )
                // The loaded entrance animation is attached before the list is made visible.
                fragment.primaryList!!.setAnimation(animIn)
                fragment.primaryList!!.setVisibility(View.VISIBLE)
                if (items != null && items.size == 0) {
                    fragment.emptyView!!.setVisibility(View.VISIBLE)
                }
            }

            3 -> {
                val lst = o as MutableList<PhotoDetails?>?
                super.onPostExecute(lst)
                val callback = host as FolderLoadCallback
                // Hands the filtered bucket contents, or null if none were produced, to the folder
                // callback.
                callback.onFoldersLoaded(lst)
            }

            4 -> {
                val lst = o as MutableList<PhotoDetails?>?
                super.onPostExecute(lst)
                val callback = host as AlbumsCallback
                // The callback receives one entry per album, each being the newest item in its
                // bucket.
                callback.onAlbumsLoaded(lst)
            }

            5 -> {
                val lst = o as MutableList<PhotoDetails?>?
                super.onPostExecute(lst)
                val callback = host as PickImageActivity
                // The activity receives the image-only album list in the same one-entry-per-bucket
                // form.
                callback.onAlbumsLoaded((lst))
            }

            6 -> {
                val lst = o as MutableList<PhotoDetails?>?
                super.onPostExecute(lst)
                val callback = host as VideosByFolderActivity
                // Delivers the bucket's videos as returned by the MediaHelper call.
                callback.onFoldersLoaded(lst)
            }

            7 -> {
                val lst = o as ArrayList<PhotoDetails?>?
                super.onPostExecute(lst)
                val activity = host as DuplicatePhotosActivity
                // An empty list means no duplicates were found. The activity's photo list is
                // replaced with the result in either case.
                activity.photos = lst
                activity.binding!!.setLooping(false)
                if (!activity.photos!!.isEmpty()) {
                    if (activity.handler == null) {
                        activity.handler = Handler(Looper.getMainLooper())
                    }
                    // Posts a TaskDispatcher for the activity to run after 500 ms on the main
                    // looper. The handler is created on first use and then reused.
                    activity.handler!!.postDelayed(TaskDispatcher(activity, 2), 500)
                    activity.binding!!.setPlaying(false)
                } else {
                    activity.binding!!.setPlaying(true)
                }
            }

            1 -> {
                super.onPostExecute(o)
                val mlActivity = host as MusicListActivity
                val dialog = state as ProgressDialog?
                dialog!!.dismiss()

                // "record" is the value doInBackground stores when no track was found. Otherwise
                // the adapter and layout manager are built and the menu is refreshed.
                if ((mlActivity.trackPath != "record")) {
                    val quoteAdapter = MusicListAdapter(mlActivity, mlActivity.musicList)
                    mlActivity.musicAdapter = quoteAdapter
                    mlActivity.recyclerView!!.setLayoutManager(
                        LinearLayoutManager(
                            mlActivity.getApplicationContext(),
                            LinearLayoutManager.VERTICAL,
                            false
                        )
                    )
                    mlActivity.recyclerView!!.setItemAnimator(DefaultItemAnimator())
                    mlActivity.recyclerView!!.setAdapter(mlActivity.musicAdapter)
                    MusicListActivity.onMusicLoaded(mlActivity)
                    mlActivity.supportInvalidateOptionsMenu()
                } else {
                    // The toast appears only when the list really is empty.
                    if (mlActivity.musicList!!.size == 0) {
                        Toast.makeText(
                            mlActivity.getApplicationContext(),
                            mlActivity.getString(2131886085),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }

            0 -> {
                val dialog = state as ProgressDialog?
                if (dialog!!.isShowing()) dialog.dismiss()
                val activity = host as AppLockActivity
                // If the app may not draw over other apps, this package's overlay permission
                // screen opens, with an uri such as package:<package name>. The result comes back
                // to the activity with request code 1.
                if (!Settings.canDrawOverlays(activity)) {
                    val intent = Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + activity.getPackageName())
                    )
                    activity.startActivityForResult(intent, 1)
                }
            }

            else -> {
                // Kind 8: hides the loading state and sets the blurred bitmap as the background
                // view's background. A null bitmap produces a BitmapDrawable with no bitmap.
                val bitmap = o as Bitmap?
                val activity = host as PuzzleViewActivity
                activity.showLoading(false)
                activity.backgroundView.setBackground(
                    BitmapDrawable(
                        activity.resources, bitmap
                    )
                )
            }
        }
    }

    companion object {
        /**
         * Compares two files byte by byte. Files of different length return false without either
         * file being opened. For equal lengths, both streams are read in step and false is
         * returned at the first differing byte; for example, 01 02 03 against 01 02 04 fails on
         * the third read. Both streams are closed on every path. An IOException from opening or
         * reading passes to the caller, and in kind 7 that skips the pair.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun filesEqual(f1: File, f2: File): Boolean {
            // Check file length first
            if (f1.length() != f2.length()) return false

            BufferedInputStream(FileInputStream(f1)).use { in1 ->
                BufferedInputStream(
                    FileInputStream(f2)
                ).use { in2 ->
                    var b1: Int
                    var b2: Int
                    // Only the first stream's end is tested. Because the lengths already match,
                    // the second stream is exhausted at the same point.
                    while ((in1.read().also { b1 = it }) != -1) {
                        b2 = in2.read()
                        if (b1 != b2) return false
                    }
                }
            }
            // Reached only when every byte matched, including when both files are empty.
            return true
        }
    }
}
