/*
 * Settings screen for choosing between password and pattern unlock, each with its own vibration
 * switch. onCreate reads AppLockType and the two vibration keys from PreferenceStore and shows the
 * matching layout, coloring the chosen option green. It then attaches listeners that receive this
 * activity and an index. The preferences object and component are created lazily on first access.
 */
package com.bramerel.gallery.secret.album.video.status.maker.ui.setting.protect

import android.app.AlertDialog
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import com.bramerel.gallery.secret.album.video.status.maker.R
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.BaseActivity
import com.bramerel.gallery.secret.album.video.status.maker.utils.PreferenceStore
import app.confirm.ConfirmListener
import androidx.core.content.ContextCompat as ResourceColors

import app.bridge.ComponentFactory
import app.lock2.LockTypeClickListener
import app.lock2.VibrationToggleListener

@Suppress("unused")
class UnlockSettingsActivity : BaseActivity(), ConfirmListener {
    lateinit var passwordLayout: LinearLayout
    lateinit var patternLayout: LinearLayout
    lateinit var btnChangePattern: LinearLayout
    lateinit var btnChangePassword: LinearLayout
    lateinit var switchVibratePhonePassword: Switch
    lateinit var switchVibratePhonePattern: Switch
    lateinit var txtPattern: TextView
    lateinit var txtPassword: TextView
    lateinit var imgPattern: ImageView
    lateinit var imgPassword: ImageView
    lateinit var btnPattern: LinearLayout
    lateinit var btnPassword: LinearLayout

    /**
     * A lazy value that simply returns this; getSelf exposes it to Java callers under the name
     * selfActivity.
     */
    private val self by lazy { this}
    @JvmName("selfActivity") fun getSelf() = self
    var dialog: AlertDialog? = null
    var dialogBuilder: AlertDialog.Builder? = null

    /**
     * Built on first access, which is the vibration check in onCreate, after the activity has a
     * context.
     */
    val prefs by lazy { PreferenceStore(self) }

    /**
     * Kept as a public Lazy while component delegates to it, so the ComponentFactory(6)
     * initializer runs only when component is first read.
     */
    val ownerLazy = lazy(ComponentFactory(6))
    private val component by ownerLazy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_unlock_settings)

        patternLayout = findViewById<LinearLayout>(R.id.linearPattern)!!
        passwordLayout = findViewById<LinearLayout>(R.id.linearPassword)!!
        btnPattern = findViewById<LinearLayout>(R.id.btnPattern)!!
        btnPassword = findViewById<LinearLayout>(R.id.btnPassword)!!
        btnChangePattern = findViewById<LinearLayout>(R.id.btnChangePattern)!!
        btnChangePassword = findViewById<LinearLayout>(R.id.btnChangePassword)!!
        imgPattern = findViewById<ImageView>(R.id.imgPattern)!!;
        imgPassword = findViewById<ImageView>(R.id.imgPassword)!!;
        txtPattern = findViewById<TextView>(R.id.txtPattern)!!;
        txtPassword = findViewById<TextView>(R.id.txtPassword)!!;
        switchVibratePhonePassword = findViewById<Switch>(R.id.switchVibrateAppOpenPassword)!!
        switchVibratePhonePattern = findViewById<Switch>(R.id.switchVibratePattern)!!

        // All four buttons get the same listener class, each with its own index from 0 to 3.
        btnPattern.setOnClickListener(LockTypeClickListener(this, 0))
        btnPassword.setOnClickListener(LockTypeClickListener(this, 1))
        btnChangePattern.setOnClickListener(LockTypeClickListener(this, 2))
        btnChangePassword.setOnClickListener(LockTypeClickListener(this, 3))

        // Both vibration keys default to false when unset, which leaves the switches unchecked.
        if (prefs.prefs.getBoolean("IsVibrationEnabledPassword", false)) {
            switchVibratePhonePassword.isChecked = true
        } else {
            switchVibratePhonePassword.isChecked = false
        }
        if (prefs.prefs.getBoolean("IsVibrationEnabledPattern", false)) {
            switchVibratePhonePattern.isChecked = true
        } else {
            switchVibratePhonePattern.isChecked = false
        }
        // AppLockType 1, or a missing key, selects password mode; any other value selects pattern
        // mode. For example, a stored 2 shows patternLayout and turns the pattern icon and text
        // green.
        if (prefs.prefs.getInt("AppLockType", 1) == 1) {
            passwordLayout.visibility = View.VISIBLE
            patternLayout.visibility = View.GONE
            imgPattern.setColorFilter(
                ResourceColors.getColor(self, R.color.switch_text_color),
                PorterDuff.Mode.SRC_IN
            )
            imgPassword.setColorFilter(
                ResourceColors.getColor(self, R.color.color_green),
                PorterDuff.Mode.SRC_IN
            )
            txtPattern.setTextColor(getColor(R.color.switch_text_color))
            txtPassword.setTextColor(getColor(R.color.color_green))
        } else {
            passwordLayout.visibility = View.GONE
            patternLayout.visibility = View.VISIBLE
            imgPattern.setColorFilter(
                ResourceColors.getColor(self, R.color.color_green),
                PorterDuff.Mode.SRC_IN
            )
            imgPassword.setColorFilter(
                ResourceColors.getColor(self, R.color.switch_text_color),
                PorterDuff.Mode.SRC_IN
            )
            txtPattern.setTextColor(getColor(R.color.color_green))
            txtPassword.setTextColor(getColor(R.color.switch_text_color))
        }

        // Attached after the initial isChecked values so that restoring them does not trigger the
        // listeners.
        switchVibratePhonePassword.setOnCheckedChangeListener(VibrationToggleListener(this, 0))
        switchVibratePhonePattern.setOnCheckedChangeListener(VibrationToggleListener(this, 1))

    }

    override fun onConfirm() {

    }


    companion object {
        const val DEFAULT_VALUE = 0
    }
}
