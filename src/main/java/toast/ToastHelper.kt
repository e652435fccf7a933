package toast

import android.content.Context
import android.widget.Toast

/** A short toast on the given screen. */
object ToastHelper {
    @JvmStatic
    fun show(context: Context?, message: String) {
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }
}
