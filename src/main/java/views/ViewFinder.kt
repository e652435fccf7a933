package views

import android.view.View
import androidx.viewbinding.ViewBindings

/** The view-binding lookup, called as findChildViewById(id, root): a child of root with that id, or null. */
object ViewFinder {
    @JvmStatic
    fun <T : View> findChildViewById(id: Int, rootView: View): T? = ViewBindings.findChildViewById(rootView, id)
}
