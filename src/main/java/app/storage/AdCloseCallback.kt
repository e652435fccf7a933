package app.storage

import android.app.Dialog
import android.content.Context
import G0.ShowAdCallback
import app.adapter.MediaAdapter
import app.gallery2.AdGatedClickListener
import app.gallery2.PhotoFolderViewHolder

/**
 * Runs when the interstitial shown before a photo opens has closed, or at once when there was
 * none: the time is saved for the next ad gate, the loading dialog goes and the tapped photo opens
 * full screen. The owner is the folder grid's cell (PhotoFolderViewHolder, with the tapped
 * position) or the album grid's listener (AdGatedClickListener, which holds its position).
 */
class AdCloseCallback(@JvmField val owner: Any?, @JvmField val dialog: Dialog?, @JvmField val position: Int) :
    ShowAdCallback {

    constructor(owner: Any?, dialog: Dialog?) : this(owner, dialog, -1)

    /** The image request and its source, when a holder of this class is built around a load
     * (app.cache.ObjectHolder reads them). */
    @JvmField var source: Any? = null
    @JvmField var request: Any? = null

    override fun invoke() {
        val context = dialog?.context
        if (context != null) {
            context.getSharedPreferences("GOGO_GALLERY_PREF", Context.MODE_PRIVATE).edit()
                .putLong("LAST_AD_TIMESTAMP_KEY", System.currentTimeMillis()).apply()
        }
        if (dialog != null && dialog.isShowing) {
            dialog.dismiss()
        }
        when (owner) {
            is PhotoFolderViewHolder -> owner.openFullScreen(position)
            is AdGatedClickListener -> MediaAdapter.openFullScreenImage(owner.mediaAdapter, owner.mediaPosition)
        }
    }
}
