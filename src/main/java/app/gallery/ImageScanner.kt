/*
 * Queries the MediaStore external image table, sorted by bucket display name in descending order,
 * and groups the rows into albums on the PhotoApp. app.selectedItems collects distinct bucket ids
 * in first-seen order, and app.itemsByKey maps each bucket id to its ImageData list. Rows whose
 * path ends in .gif are skipped, and themeCode takes the first row's bucket id.
 */
package app.gallery

import android.provider.MediaStore
import app.gallery.data.ImageData
import com.bramerel.gallery.secret.album.video.status.maker.PhotoApp

class ImageScanner(
    private val app: PhotoApp
) {

    suspend fun scan() {
        val list: ArrayList<String> = ArrayList()
        app.apply {
            // Both collections are replaced before the query runs, so a null cursor or an empty
            // result leaves them empty rather than holding the previous scan's albums.
            selectedItems = list
            itemsByKey = HashMap()
        }
        val query = app.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            arrayOf(
                "_data",
                "_id",
                "bucket_display_name",
                "bucket_id",
                "datetaken"
            ),
            null,
            null,
            "bucket_display_name DESC"
        )
        if (query != null) {
            query.use { cursor ->
                if (cursor.moveToFirst()) {
                    val columnIndex = cursor.getColumnIndex("bucket_display_name")
                    val columnIndex2 = cursor.getColumnIndex("bucket_id")
                    val columnIndex3 = cursor.getColumnIndex("datetaken")
                    app.apply {
                        // This is read once from the first row, before the loop, so themeCode is
                        // the bucket id of the album that sorts first. The !! throws if that row
                        // has no bucket id.
                        themeCode = cursor.getString(columnIndex2)!!
                    }
                    do {
                        val dataImage = ImageData()
                        val columnIndex4 = cursor.getColumnIndex("_data")
                        dataImage.imagePath = if (columnIndex4 != -1) cursor.getString(columnIndex4) else ""
                        // GIFs are left out of the albums
                        if (!dataImage.imagePath.endsWith(".gif")) {
                            val string = cursor.getString(columnIndex3)
                            val string2 = cursor.getString(columnIndex)
                            val string3 = cursor.getString(columnIndex2)
                            if (!app.selectedItems?.contains(string3)!!) {
                                app.selectedItems?.add(string3)
                            }
                            var list2 = app.itemsByKey!!.get(string3)
                            if (list2 == null) {
                                list2 = ArrayList()
                            }
                            dataImage.folderName = string2
                            list2.add(dataImage)
                            app.itemsByKey!!.put(string3, list2)
                        }
                    } while (cursor.moveToNext())
                }
            }
        }
    }
}
