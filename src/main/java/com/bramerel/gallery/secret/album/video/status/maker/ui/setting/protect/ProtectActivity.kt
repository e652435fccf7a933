/*
 * Settings screen for the app lock that binds the fingerprint and intruder switches to values
 * stored through PreferenceStore. Clicks and toggles go to listener classes that receive this
 * activity. onCreate loads the stored state into the switches before attaching any listener.
 * onRequestPermissionsResult writes the intruder flag from the outcome of request code 1.
 */
package com.bramerel.gallery.secret.album.video.status.maker.ui.setting.protect

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.fingerprint.FingerprintManager
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import com.bramerel.gallery.secret.album.video.status.maker.R
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.BaseActivity
import com.bramerel.gallery.secret.album.video.status.maker.utils.PreferenceStore
import app.analytics.ServiceLocator
import app.textstyle.StyleToggleListener
import app.lock2.IntruderToggleListener
import app.lock2.ProtectClickListener
import app.bridge.ClickDispatcher

@Suppress("unused")
@SuppressLint("UseSwitchCompatOrMaterialCode")
open class ProtectActivity : BaseActivity() {
    lateinit var lockLayout: LinearLayout
    lateinit var lockSwitch: Switch
    lateinit var intruderSwitch: Switch
    lateinit var container: FrameLayout
    lateinit var resetText: TextView
    lateinit var infoText: TextView
    @SuppressLint("StaticFieldLeak")
    lateinit var activity: ProtectActivity
    lateinit var fingerprintLayout: RelativeLayout
    @JvmField var fingerprintManager: FingerprintManager? = null
    lateinit var appLockPrefs: PreferenceStore
    lateinit var lockHelper: ServiceLocator

    companion object {
        const val DEFAULT_VALUE = 0
    }

    final override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // The following setup in onCreate uses this field as its Context.
        activity = this
        setContentView(R.layout.activity_protect_)
        lockLayout = findViewById<LinearLayout>(R.id.linearlayouttwo)!!
        lockSwitch = findViewById<Switch>(R.id.lock_switch)!!
        intruderSwitch = findViewById<Switch>(R.id.switchintruder)!!
        container = findViewById<FrameLayout>(R.id.container_)!!
        resetText = findViewById<TextView>(R.id.resetPassword)!!
        infoText = findViewById<TextView>(R.id.infotext)!!
        fingerprintLayout = findViewById<RelativeLayout>(R.id.fingerprintLayout)!!

        appLockPrefs = PreferenceStore(activity)

        val preferences = activity.getSharedPreferences("GOGO_GALLERY_PREF", Context.MODE_PRIVATE)

        lockHelper = ServiceLocator()
        lockLayout.setOnClickListener(ClickDispatcher(this, 7))

        // getSystemService can return null, so the cast is to a nullable type.
        fingerprintManager =
            activity.getSystemService(Context.FINGERPRINT_SERVICE) as FingerprintManager?

        if (fingerprintManager != null && !fingerprintManager!!.isHardwareDetected()) {
            lockSwitch.isChecked = false
            fingerprintLayout.visibility = View.GONE
            appLockPrefs.setFingerprintEnabled(false)
        }

        lockSwitch.isChecked = appLockPrefs.isFingerprintEnabled()
        intruderSwitch.isChecked = appLockPrefs.prefs.getBoolean("IsintruderEnabled", false)

        // Listeners are attached after the initial isChecked values, so loading the saved state
        // does not fire them.
        lockSwitch.setOnCheckedChangeListener(StyleToggleListener(this, 2))

        intruderSwitch.setOnCheckedChangeListener(IntruderToggleListener(this, 0))

        resetText.setOnClickListener(ProtectClickListener(this))


    }


    final override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            // An empty grantResults falls to the else branch and stores false, the same as a
            // denial; any other request code is ignored.
            1 -> if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                val editor = appLockPrefs.editor
                // The same key is read into intruderSwitch in onCreate.
                editor.putBoolean("IsintruderEnabled", true)
                editor.apply()
                intruderSwitch.isChecked = true


            } else {

                val editor = appLockPrefs.editor
                editor.putBoolean("IsintruderEnabled", false)
                editor.apply()
                intruderSwitch.isChecked = false

            }
        }
    }


}
