/*
 * Reloads PhotosFragment's photos: a MediaGroupingTask runs on the IO dispatcher and returns a map
 * from keys to photo lists, which becomes selectedPhotos and feeds a new FolderGalleryAdapter on
 * the list view. The adapter also receives every photo flattened into one list, and the title view
 * shows only when the map is empty.
 */
package app.gallery.screens

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.adapter.FolderGalleryAdapter
import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails
import com.bramerel.gallery.secret.album.video.status.maker.ui.fragments.PhotosFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun PhotosFragment.loadPhotosCoroutine() {
    // withContext suspends until the block completes, so the grouping and adapter setup finish
    // before the Main block below runs.
    withContext(Dispatchers.Main) {
        selectedPhotos = withContext(Dispatchers.IO) { MediaGroupingTask(this@loadPhotosCoroutine, null).invokeSuspend(Unit) as HashMap<String, ArrayList<PhotoDetails>> }
        val keyList = ArrayList(selectedPhotos.keys)
        val photoList = selectedPhotos.values.flatten().toMutableList()
        adapter = FolderGalleryAdapter(selectedPhotos, requireActivity(), ArrayList<Any?>(photoList))
        binding!!.listView.adapter = adapter
        // The refresh listener is a PhotosCallback with request type 2, whose onRefresh calls
        // loadPhotos again, restarting this whole load.
        binding!!.swipeRefresh.setOnRefreshListener(PhotosCallback<Any>(this@loadPhotosCoroutine, 2))
        binding!!.titleView.visibility = when {
            selectedPhotos.isEmpty() -> View.VISIBLE
            else -> View.GONE
        }
    }
    withContext(Dispatchers.Main) {
        binding!!.swipeRefresh.isRefreshing = false
        adapter?.notifyDataSetChanged()
    }
    binding!!.swipeRefresh.isRefreshing = false
}
