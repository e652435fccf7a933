package app.util.click

import android.view.View
import network.NetworkUtils
import app.gallery.screens.DeferredTask
import app.util.ActionHandler

class DebouncedClickListener(val clickAction: ActionHandler) : View.OnClickListener {
    /**
     * Zero lets the first click through.
     */
    var lastClickTime = 0L
    val debounceMillis = 500L

    // Ignores clicks within debounceMillis of the last one or while another click is being handled.
    override fun onClick(v: View) {
        val currentTimeMillis = System.currentTimeMillis()

        // clickInProgress is shared by every listener, so a handled click blocks clicks on all
        // views until it is cleared.
        if (currentTimeMillis - lastClickTime >= debounceMillis && !NetworkUtils.clickInProgress) {
            NetworkUtils.clickInProgress = true
            lastClickTime = currentTimeMillis

            clickAction.invoke(v)

            v.postDelayed(DeferredTask(4), debounceMillis)
        }
    }
}
