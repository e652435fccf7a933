package app.photo.task

import ads.AdDismissListener
import android.app.Dialog
import com.bramerel.gallery.secret.album.video.status.maker.photoeditor.activities.EditImageActivity

/**
 * A merged holder, told apart by kind. Kind 15 is a SKU query: the product type ("subs" or
 * "inapp") and the product ids. Kind 11 is the video filter list's callback: the dialog and its
 * filter types; the dialog is told which row was tapped. Kind 12 is the photo editor's exit: once
 * the full-screen ad has gone, the loading dialog closes and the editor finishes.
 */
class AdCallback(@JvmField val kind: Int, @JvmField val flag: Boolean) : AdDismissListener {
    var skuType: String? = null
    var skuList: ArrayList<String>? = null
    @JvmField var target: Any? = null
    @JvmField var payload: Any? = null

    constructor(kind: Int, target: Any?, payload: Any?) : this(kind, false) {
        this.target = target
        this.payload = payload
    }

    constructor(target: Any?, payload: Any?, kind: Int) : this(kind, false) {
        this.target = target
        this.payload = payload
    }

    override fun onDismiss() {
        when (kind) {
            12 -> {
                (payload as Dialog).dismiss()
                val activity = target as EditImageActivity
                activity.exitFlag = 0
                activity.finish()
            }
        }
    }

    fun onItemClick(position: Int) {
        when (kind) {
            11 -> (target as ItemClickTarget).onItemClick(payload as List<*>, position)
        }
    }

    /** What a kind 11 callback reports a tapped row to. */
    interface ItemClickTarget {
        fun onItemClick(items: List<*>, position: Int)
    }
}
