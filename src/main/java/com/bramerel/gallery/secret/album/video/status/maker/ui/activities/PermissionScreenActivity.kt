/*
 * Shows two switches, one for photos and videos and one for music, whose checked and enabled
 * states follow the runtime permissions granted to the app. refreshPermissionSwitches reads those
 * grants, using the Android 13 per-media permissions or the older storage permission depending on
 * the API level. It runs from onCreate, onResume and after every permission result, so the
 * switches catch up after the user visits system settings. Switch changes, the allow button and
 * the back gesture go to bridge listeners built with this activity and a mode number. When a
 * denied permission can no longer be requested, a non-cancelable dialog sends the user to
 * settings.
 */
package com.bramerel.gallery.secret.album.video.status.maker.ui.activities

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import app.bridge.ClickDispatcher
import app.bridge.ComponentFactory
import app.bridge.DialogActionListener
import app.bridge.PermissionSwitchListener
import com.bramerel.gallery.secret.album.video.status.maker.R
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import app.util.ActionHandler

class PermissionScreenActivity : AppCompatActivity() {
    val permissionRequestCode = 1001
    var permissionDialog: Dialog? = null
    val permissionHelper = lazy(ComponentFactory(1))

    lateinit var allowPermissionBtn: CardView
    lateinit var photoVideoSwitch: SwitchCompat
    lateinit var musicSwitch: SwitchCompat

    /**
     * True only when both READ_MEDIA_IMAGES and READ_MEDIA_VIDEO are granted, so granting just one
     * leaves the photo/video switch off. These permissions exist from API 33, and the only caller
     * here checks for that level first.
     */
    fun hasMediaPermissions(): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.READ_MEDIA_IMAGES
        ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.READ_MEDIA_VIDEO
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun refreshPermissionSwitches() {
        val photoVideoGranted: Boolean
        val musicGranted: Boolean

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13+ (API 33): media permissions were split into:
            // READ_MEDIA_IMAGES and READ_MEDIA_VIDEO -> combine for photo/video
            photoVideoGranted = hasMediaPermissions()

            // Use READ_MEDIA_AUDIO for music on API 33+
            val readMediaAudioGranted = ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_MEDIA_AUDIO
            ) == PackageManager.PERMISSION_GRANTED

            musicGranted = readMediaAudioGranted
        } else {
            // Older devices: single READ_EXTERNAL_STORAGE covers media and music
            val readExtStorageGranted = ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED

            // assign the same computed value to both
            photoVideoGranted = readExtStorageGranted
            musicGranted = readExtStorageGranted
        }

        // Detach listeners so updating the checked state does not trigger them
        photoVideoSwitch.setOnCheckedChangeListener(null)
        musicSwitch.setOnCheckedChangeListener(null)

        // Because the listeners are detached, these writes fire no change callback.
        photoVideoSwitch.isChecked = photoVideoGranted
        musicSwitch.isChecked = musicGranted

        // Lock switches (non-toggle) if permission already granted
        photoVideoSwitch.isEnabled = !photoVideoGranted
        musicSwitch.isEnabled = !musicGranted

        // Listeners use modes 0 and 1 here. onCreate installs modes 2 and 3 right after its first
        // refresh, and every later refresh, from onResume or a permission result, puts 0 and 1
        // back.
        photoVideoSwitch.setOnCheckedChangeListener(PermissionSwitchListener(this, 0))
        musicSwitch.setOnCheckedChangeListener(PermissionSwitchListener(this, 1))

        // Only show "allow" button when both partitions granted -> hide if incomplete
        allowPermissionBtn.visibility = if (photoVideoGranted && musicGranted) View.VISIBLE else View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_permission_screen)

        allowPermissionBtn = findViewById<CardView>(R.id.allow_permission_btn)!!
        photoVideoSwitch = findViewById<SwitchCompat>(R.id.switch_show_photo_video)!!
        musicSwitch = findViewById<SwitchCompat>(R.id.switch_show_music)!!

        // Runs before the listener setup below, so the first checked state is applied with no
        // listener from onCreate attached.
        refreshPermissionSwitches()

        photoVideoSwitch.setOnCheckedChangeListener(PermissionSwitchListener(this, 2))
        musicSwitch.setOnCheckedChangeListener(PermissionSwitchListener(this, 3))

        allowPermissionBtn.setOnClickListener(ClickDispatcher(this, 1))

        // Back presses go to ActionHandler mode 4 instead of the default finish, and registering
        // with this activity as owner ties the callback to its lifecycle.
        onBackPressedDispatcher.addCallback(
            this,
            onBackPressed = { ActionHandler(this@PermissionScreenActivity, 4)(this) }
        )
    }

    companion object {

        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun navigateToMain(activity: PermissionScreenActivity) {
            // Finishes after starting MainActivity, so going back from the main screen does not
            // return here.
            activity.startActivity(Intent(activity, MainActivity::class.java))
            activity.finish()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Refreshes the switches first, so they match the new grants before any dialog appears.
        refreshPermissionSwitches()

        permissions.forEachIndexed { index, permission ->
            val granted = grantResults.getOrNull(index) == PackageManager.PERMISSION_GRANTED
            val showRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, permission)

            // A denial with no rationale to show means the system will not ask again, so only
            // settings can grant it. The check runs for any requestCode and once per permission,
            // so two such denials open two dialogs.
            if (!granted && !showRationale) {
                AlertDialog.Builder(this)
                    .setTitle("Permission Required")
                    .setMessage("Permission is necessary to continue. Please allow it from settings.")
                    .setCancelable(false)
                    .setPositiveButton("Settings", DialogActionListener(this, 0))
                    .setNegativeButton("Cancel", null)
                    .show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Catches grants the user changed in system settings while this screen was in the
        // background.
        refreshPermissionSwitches()
    }
}
