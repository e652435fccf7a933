/*
 * Binds one photo cell in a folder grid and handles its taps and long presses. A tap outside
 * selection mode goes through the same ad gate as elsewhere: premium users open the image at once,
 * and others see an interstitial only when one is ready and the stored interval has elapsed.
 * Inside selection mode, a tap or long press toggles the photo and keeps the activity's
 * selected-key set, toolbars and select-all button in step. Selection state is shared with
 * PhotosByFolderActivity through its photos list and its selected keys, which are position
 * strings.
 */
package app.gallery2

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.VideoItemBinding2
import app.storage.AdCloseCallback
import app.passcode.LoadingAdDialog
import com.bramerel.gallery.secret.album.video.status.maker.PhotoApp
import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails
import com.bramerel.gallery.secret.album.video.status.maker.ui.gallery.photos.FullScreenImageActivity
import com.bramerel.gallery.secret.album.video.status.maker.ui.gallery.photos.PhotosByFolderActivity
import app.ads.AdPlacement
import util.PathUtils

class PhotoFolderViewHolder(
    @JvmField val adapter: PhotoGridAdapter,
    @JvmField val binding: VideoItemBinding2
) : RecyclerView.ViewHolder(binding.root), View.OnClickListener, View.OnLongClickListener {

    /**
     * Both listeners go on the container layout, not the root, so only that area reacts.
     */
    init {
        binding.containerLayout.setOnClickListener(this)
        binding.containerLayout.setOnLongClickListener(this)
    }

    /**
     * The full list is placed on the application object instead of the intent, and only the index
     * travels as the "position" extra; the result comes back under request code 8.
     */
    fun openFullScreen(position: Int) {
        (adapter.activity.applicationContext as PhotoApp).setItems(adapter.items as ArrayList<PhotoDetails>)
        val intent = Intent(adapter.activity, FullScreenImageActivity::class.java)
        intent.putExtra("position", position)
        adapter.activity?.startActivityForResult(intent,8)
    }


    override fun onClick(v: View?) {
        if (!adapter.isSelectionEnabled) {
            // The position is captured before the ad flow so AdCloseCallback receives the index
            // that was tapped, even if the list changes while the ad is showing.
            val clickPosition = adapterPosition
            // 👇 Ad Gate check start 👇
            val serviceLocator = adapter.imageLoader
            val prefs = adapter.owner.getSharedPreferences("GOGO_GALLERY_PREF", Context.MODE_PRIVATE)
            val adIntervalSec = prefs.getLong("admob_interstitial_time_counter", 60L)
            val prefs2 = adapter.owner.getSharedPreferences("GOGO_GALLERY_PREF", Context.MODE_PRIVATE)
            val lastAdTimestamp = prefs2.getLong("LAST_AD_TIMESTAMP_KEY", 0L)
            val currentTime = System.currentTimeMillis()

            if (serviceLocator.getAdConfig().isPremium()) {
                openFullScreen(clickPosition)
                return
            }

            // Example: a stored timestamp 125,000 ms in the past gives 125 s, which passes the
            // default 60 s interval.
            val secondsSinceLastAd = (currentTime - lastAdTimestamp) / 1000L
            // A stored timestamp of 0 means no ad has been shown yet, so the interval is ignored
            // and only readiness matters.
            val shouldShowAd = serviceLocator.getAdsProvider().isAdReady() &&
                    (secondsSinceLastAd >= adIntervalSec || lastAdTimestamp == 0L)
            if (shouldShowAd) {
                val loadingDialog = LoadingAdDialog(adapter.activity)
                loadingDialog.show()
                // Ad closing is handled by AdCloseCallback with this holder and the tapped
                // position, so nothing opens here on this path.
                serviceLocator.getAdsProvider().showAd(
                    adapter.owner, AdPlacement.Internal,
                    AdCloseCallback(this,loadingDialog,clickPosition)
                )
                // 👆 Ad Gate check end 👆
            } else {
                 openFullScreen(clickPosition)
            }


        } else {
            val activity = adapter.activity
            if (activity is PhotosByFolderActivity) {
                val position = adapterPosition
                // Selected items are tracked by their position as a string, so keys stay valid
                // only while positions do not shift.
                val key = position.toString()
                val photo = activity.photos[position] as PhotoDetails

                if (photo.isSelected) {
                    photo.isSelected = false
                    activity.getSelectedKeys().remove(key)
                } else {
                    // The contains check keeps a key from being added twice if the collection
                    // allows duplicates.
                    if (!activity.getSelectedKeys().contains(key)) {
                        activity.getSelectedKeys().add(key)
                    }
                    photo.isSelected = true
                }

                activity.photos[position] = photo
                activity.adapter.notifyItemChanged(position)

                // Deselecting the last item leaves selection mode and restores the normal toolbar
                // and bottom bar.
                if (activity.getSelectedKeys().size == 0) {
                    activity.adapter.isSelectionEnabled = false
                    activity.selectionToolbar.visibility = View.GONE
                    activity.normalToolbar.visibility = View.VISIBLE
                    activity.bottomBar.visibility = View.VISIBLE
                }

                // Select-all is on only when every photo is selected, for example 12 keys for 12
                // photos.
                if (activity.getSelectedKeys().size == activity.photos.size) {
                    activity.isAllSelected = true
                    activity.selectAllButton.isSelected = true
                } else {
                    activity.isAllSelected = false
                    activity.selectAllButton.isSelected = false
                }

                PathUtils.showSelectedCount(activity.getSelectedKeys(), activity.selectionCountText)
            }
        }
    }

    /**
     * A long press always turns selection mode on first, then toggles the pressed item exactly as
     * a tap in selection mode would.
     */
    override fun onLongClick(v: View?): Boolean {
        adapter.isSelectionEnabled = true

        val activity = adapter.activity
        if (activity is PhotosByFolderActivity) {
            val position = adapterPosition
            val key = position.toString()

            // The toolbars are swapped only on entering selection mode, so repeated long presses
            // leave them alone.
            if (activity.selectionToolbar.visibility == View.GONE) {
                activity.selectionToolbar.visibility = View.VISIBLE
                activity.normalToolbar.visibility = View.GONE
                activity.bottomBar.visibility = View.GONE
            }

            val photo = activity.photos[position] as PhotoDetails
            if (photo.isSelected) {
                photo.isSelected = false
                activity.getSelectedKeys().remove(key)
            } else {
                if (!activity.getSelectedKeys().contains(key)) {
                    activity.getSelectedKeys().add(key)
                }
                photo.isSelected = true
            }

            activity.photos[position] = photo
            activity.adapter.notifyItemChanged(position)

            // If this press deselected the only selected photo, selection mode ends again right
            // away.
            if (activity.getSelectedKeys().size == 0) {
                activity.adapter.isSelectionEnabled = false
                activity.selectionToolbar.visibility = View.GONE
                activity.normalToolbar.visibility = View.VISIBLE
                activity.bottomBar.visibility = View.VISIBLE
            }

            if (activity.getSelectedKeys().size == activity.photos.size) {
                activity.isAllSelected = true
                activity.selectAllButton.isSelected = true
            } else {
                activity.isAllSelected = false
                activity.selectAllButton.isSelected = false
            }

            PathUtils.showSelectedCount(activity.getSelectedKeys(), activity.selectionCountText)
        }

        // Returning true consumes the long press, so no ordinary click follows it.
        return true
    }
}
