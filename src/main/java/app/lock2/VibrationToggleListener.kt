/*
 * Saves a vibration switch state to the unlock settings preferences: index 0 writes the
 * password-lock flag and any other index writes the pattern-lock flag, each with apply(), so the
 * write finishes in the background.
 */
package app.lock2

import android.widget.CompoundButton
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.protect.UnlockSettingsActivity

class VibrationToggleListener(val activity: UnlockSettingsActivity, val i: Int) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (i) {
            0 -> {
                val edit = activity.prefs!!.editor
                edit.putBoolean("IsVibrationEnabledPassword", isChecked)
                edit.apply()
                return
            }
            else -> {
                val edit2 = activity.prefs!!.editor
                edit2.putBoolean("IsVibrationEnabledPattern", isChecked)
                edit2.apply()
                return
            }
        }
    }
}
