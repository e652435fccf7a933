/*
 * Persists the current flow state in a private preferences file as its key string, and reads it
 * back by matching that string against FlowState.all. getState and setState are plain aliases of
 * the other two methods.
 */
package app.billing

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.bramerel.gallery.secret.album.video.status.maker.utils.FlowState

class FlowStateStore(context: Context) {

    @JvmField val prefs: SharedPreferences = context.getSharedPreferences("GOGO_GALLERY_PREF", Context.MODE_PRIVATE)

    fun getFlowState(): FlowState {
        val stored = prefs.getString("key_flow_state", "first") ?: "first"
        // A stored key that matches no state also yields FIRST instead of failing.
        return FlowState.all.find { it.key == stored } ?: FlowState.FIRST
    }

    fun saveFlowState(state: FlowState) {
        prefs.edit {
            putString("key_flow_state", state.key)
        }
    }

    fun getState(): FlowState = getFlowState()

    fun setState(state: FlowState) = saveFlowState(state)
}
