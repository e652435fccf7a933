/*
 * Handles a tap on a folder checkbox in MusicListAdapter's mode 0. It enforces single choice,
 * calls onPlay(-1) and loads the track only when the tapped row differs from selectedPosition. It
 * then sets mPlayAfterLoad and rebinds every row.
 */
package app.photovideo.listeners

import android.util.SparseBooleanArray
import android.view.View
import app.gallery.data.FolderInfo
import com.bramerel.gallery.secret.album.video.status.maker.photovideostatus.activity.MusicListActivity
import java.util.ArrayList

class TrackSelectClickListener
    (val adapter: MusicListAdapter, val position: Int, val activity: MusicListActivity) : View.OnClickListener
{
    override fun onClick(view: View) {
        val listAdapter = adapter
        val checkedItems = listAdapter.selection as SparseBooleanArray

        // Clearing first leaves one true entry, so only the tapped checkbox shows checked after
        // the rebind.
        checkedItems.clear()
        val selection = listAdapter.selection as SparseBooleanArray

        val clicked = position
            selection.put(clicked, true)

        val musicActivity = activity

            musicActivity.onPlay(-1)

            // Tapping the already selected row skips the reload. Because selectedPosition starts
            // at 0, tapping the first row first does not load it.
            if (listAdapter.selectedPosition != clicked) {
                val tracks = listAdapter.data as ArrayList<*>?
                val track = tracks!!.get(clicked) as FolderInfo?
                val owner = listAdapter.source as MusicListActivity
                owner.selectedTrack = track
                val path = track!!.displayName
                owner.trackPath = path
                MusicListActivity.loadFromFile(owner)
            }
            listAdapter.selectedPosition = clicked

            musicActivity.mPlayAfterLoad = true

            listAdapter.notifyDataSetChanged()
    }
}
