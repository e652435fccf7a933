/*
 * Binds one folder row: the folder name goes into a text view, and a tap on the root layout checks
 * the media store to open either the photo or the video list for that folder. A dirty-flag bitmask
 * decides what executeBindings refreshes, and invalidateAll marks everything stale and schedules a
 * rebind. Taps go through ClickListener to onClick and handleClick, which read the inherited
 * photoHandler and photoDetails.
 */
package app.databinding

import android.content.Intent
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import Y.f_2 as ViewDataBinding
import app.callback.ClickListener
import app.callback.OnClickHandler
import com.bramerel.gallery.secret.album.video.status.maker.R
import com.bramerel.gallery.secret.album.video.status.maker.ui.gallery.photos.PhotosByFolderActivity
import com.bramerel.gallery.secret.album.video.status.maker.ui.gallery.video.VideosByFolderActivity
import android.provider.MediaStore
import androidx.databinding.adapters.TextViewBindingAdapter

class BucketItemBinding2 private constructor(view: View, bindings: Array<Any?>) :
    PhotoItemBinding(null, view, bindings[2] as ImageView), OnClickHandler {
    @JvmField var dirtyFlags: Long = -1L
    val rootLayout: ConstraintLayout = bindings[0] as ConstraintLayout
    val nameView: TextView = bindings[1] as TextView
    val clickCallback = ClickListener(this, 1)

    /**
     * Maps three views; VIEW_IDS puts R.id.card at index 2, which becomes the ImageView given to
     * PhotoItemBinding, while indexes 0 and 1 are the root and name views.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(view, 3, null, VIEW_IDS))

    companion object {
        @JvmField
        val VIEW_IDS = SparseIntArray().apply { put(R.id.card, 2) }
    }

    /**
     * Must stay below the field declarations, since initializers and init blocks run in textual
     * order and rootLayout is read here.
     */
    init {
        rootLayout.tag = null
        nameView.tag = null
        setRootTag(view)
        invalidateAll()
    }

    override fun executeBindings() {
        val flags: Long
        var name: String? = null

        // Reading and clearing the flags under the lock keeps any bit set during binding for the
        // next pass.
        synchronized(this) {
            flags = dirtyFlags
            dirtyFlags = 0L
        }

        val photoDetailsData = photoDetails
        // Mask 9 covers bits 8 and 1: flags 8 from invalidateAll refresh both text and listener,
        // while flags 1 refresh only the text.
        if ((flags and 9L != 0L) && photoDetailsData != null) {
            name = photoDetailsData.name
        }
        if ((flags and 8L) != 0L) {
            rootLayout.setOnClickListener(clickCallback)
        }
        if ((flags and 9L) != 0L) {
            TextViewBindingAdapter.setText(nameView, name)
        }
    }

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

    // Opens the folder's photo list for the bound bucket.
    private fun handleClick(view: View) {
        val handler = photoHandler
        if (handler != null) {
            val photoDetailsData = photoDetails!!
            // A folder of videos only opens the videos' screen (sort, grid size, copy).
            val images = view.context.contentResolver.query(MediaStore.Files.getContentUri("external"),
                arrayOf("_id"), "bucket_id=? AND media_type=1", arrayOf(photoDetailsData.bucketId), null)
            // use closes the cursor; a null cursor yields null rather than 0, so that case opens
            // the photos screen.
            val screen = if (images?.use { it.count } == 0) VideosByFolderActivity::class.java else PhotosByFolderActivity::class.java
            view.context.startActivity(
                Intent(view.context, screen).apply {
                    // Value of Intent.FLAG_ACTIVITY_NEW_TASK.
                    addFlags(268435456)
                    putExtra("name", photoDetailsData.name)
                    putExtra("path", photoDetailsData.bucketId)
                }
            )
        }
    }
}
