/*
 * Binds one recycle-bin grid cell: a thumbnail loaded from the file path, a badge shown only for
 * names without an image extension, and a selection overlay shown while the item is selected.
 * executeBindings takes and clears the dirty bitmask, refreshes these views for mask 9 and
 * attaches the click listener for bit 8. A tap reaches handleClick through ClickListener and
 * either opens FullscreenActivity over the whole list or flips the item's selection, depending on
 * RecyclerBinActivity.selectionMode.
 */
package app.databinding

import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import Y.f_2 as ViewDataBinding
import app.callback.ClickListener
import app.callback.OnClickHandler
import com.bramerel.gallery.secret.album.video.status.maker.PhotoApp
import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails
import com.bramerel.gallery.secret.album.video.status.maker.ui.gallery.recyclebin.FullscreenActivity
import com.bramerel.gallery.secret.album.video.status.maker.ui.gallery.recyclebin.RecyclerBinActivity
import com.bramerel.gallery.secret.album.video.status.maker.ui.gallery.recyclebin.RecyclerBinItemHolder
import app.gallery2.ImageLoader
import java.util.Locale

class RecycleBinItemBinding private constructor(view: View, bindings: Array<Any?>) :
    ViewDataBinding(null, view, 0), OnClickHandler {
    companion object {
        const val FLAG_NONE = 0
    }

    /**
     * Gives the click path the adapter position and, through owner, the host activity and item
     * list; while null, taps do nothing.
     */
    @JvmField var holder: RecyclerBinItemHolder? = null
    @JvmField var photoDetails: PhotoDetails? = null

    @JvmField val rootLayout: ConstraintLayout = bindings[0] as ConstraintLayout
    val thumbnailView: ImageView = bindings[1] as ImageView
    val gifBadgeView: ImageView = bindings[2] as ImageView
    val selectionOverlay: ConstraintLayout = bindings[3] as ConstraintLayout
    val clickCallback = ClickListener(this, 1)
    @JvmField var dirtyFlags: Long = -1L

    /**
     * Collects the four views in the order root, thumbnail, badge, overlay, with no id map.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(view, 4, null, null))

    init {
        rootLayout.tag = null
        thumbnailView.tag = null
        gifBadgeView.tag = null
        selectionOverlay.tag = null
        setRootTag(view)
        invalidateAll()
    }

    override fun executeBindings() {
        val currentFlags: Long
        // The lock keeps flags set during binding from being lost, so they trigger the next pass.
        synchronized(this) {
            currentFlags = dirtyFlags
            dirtyFlags = 0L
        }

        val details = photoDetails
        var imagePath: String? = null
        var selectionVisibility = 0
        var badgeVisibility = 0

        if ((currentFlags and 9L) != 0L) {
            var name: String? = null
            var selected = false
            if (details != null) {
                name = details.name
                selected = details.isSelected
                imagePath = details.path
            }

            // Lowercasing lets mixed case match: "IMG.JPG" becomes "img.jpg" and hides the badge,
            // while "clip.mp4" or a null name keeps it visible; contains also matches an extension
            // anywhere in the name.
            val lowerName = name?.lowercase(Locale.getDefault())
            // 0 and 8 are View.VISIBLE and View.GONE.
            selectionVisibility = if (selected) 0 else 8

            // The badge is hidden for png, jpg, jpeg and gif files.
            val isImage = lowerName != null && (
                lowerName.contains(".png") ||
                    lowerName.contains(".jpg") ||
                    lowerName.contains(".jpeg") ||
                    lowerName.contains(".gif")
                )
            badgeVisibility = if (isImage) 8 else 0
        }

        if ((currentFlags and 9L) != 0L) {
            ImageLoader.loadImage(thumbnailView, imagePath)
            // The file's name tells the row apart (a long press selects it, a tap opens it).
            rootLayout.contentDescription = details?.name
            gifBadgeView.visibility = badgeVisibility
            selectionOverlay.visibility = selectionVisibility
        }

        if ((currentFlags and 8L) != 0L) {
            rootLayout.setOnClickListener(clickCallback)
        }
    }

    /** Tells observers that details (bit 1) or holder (bit 2) changed; the rebind follows. */
    fun notifyDetailsChanged() = notifyChange()

    fun notifyHolderChanged() = notifyChange()

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8L
        }
        requestRebind()
    }

    override fun onClick(position: Int, view: View) {
        handleClick(view)
    }

    // Outside selection mode a tap opens the item fullscreen; in selection mode it toggles its selection.
    private fun handleClick(view: View) {
        val holderItem = holder
        if (holderItem != null) {
            val handler = holderItem.owner
            if (!RecyclerBinActivity.selectionMode) {
                val recycleBinActivity = handler.host as RecyclerBinActivity
                val applicationContext = recycleBinActivity.applicationContext as PhotoApp
                // The whole list is placed on the application object for the fullscreen screen,
                // and only the position travels as an extra.
                applicationContext.setItems(handler.items as ArrayList<PhotoDetails>)

                // Request code 99 sends the result back to the recycle-bin activity.
                recycleBinActivity.startActivityForResult(
                    Intent(recycleBinActivity, FullscreenActivity::class.java).apply {
                        putExtra("position", holderItem.adapterPosition)
                    },
                    99
                )
            } else if ((handler.host as RecyclerBinActivity?) != null) {
                // The item is changed in place at the adapter position, and the activity is then
                // told to refresh that position.
                val details = (handler.items as ArrayList<PhotoDetails>)[holderItem.adapterPosition]
                details.isSelected = !details.isSelected
                (handler.host as RecyclerBinActivity).updateSelection(details, holderItem.adapterPosition)
            }
        }
    }
}
