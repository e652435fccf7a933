package helpers

import android.view.View
import androidx.viewbinding.ViewBindings

/** The view-binding lookup, called as findChild(id, root): a child of root with that id, or null. */
object ViewLookup {
    @JvmStatic
    fun findChild(id: Int, rootView: View): View? = ViewBindings.findChildViewById(rootView, id)
}
