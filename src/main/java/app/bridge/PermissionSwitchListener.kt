/*
 * Reacts to the photo/video and music permission switches on the permission screen, with kind
 * picking the switch and behaviour. Kinds 0 and 2 request image and video access, or external
 * storage below API 33, when switched on without hasMediaPermissions; kind 1 and any other kind do
 * the same for audio. Kinds 0 and 1 ignore switching off, while kind 2 and the last branch turn
 * their switch back on if the permission is still granted. Requests are asynchronous and tagged
 * with permissionRequestCode, so results arrive at the activity later.
 */
package app.bridge

import android.os.Build
import android.widget.CompoundButton
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.PermissionScreenActivity
import androidx.core.app.ActivityCompat as PermissionRationale
import androidx.core.content.ContextCompat

class PermissionSwitchListener(val activity: PermissionScreenActivity, val kind: Int) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (kind) {
            0 -> {
                val activity = this.activity
                if (isChecked) {
                    // Nothing is requested when hasMediaPermissions already holds; on API 33 and
                    // up only READ_MEDIA_IMAGES and READ_MEDIA_VIDEO are asked for.
                    if (!activity.hasMediaPermissions()) {
                        if (Build.VERSION.SDK_INT >= 33) {
                            PermissionRationale.requestPermissions(
                                activity,
                                arrayOf(
                                    "android.permission.READ_MEDIA_IMAGES",
                                    "android.permission.READ_MEDIA_VIDEO"
                                ), activity.permissionRequestCode
                            )
                        } else {
                            PermissionRationale.requestPermissions(
                                activity,
                                arrayOf("android.permission.READ_EXTERNAL_STORAGE"),
                                activity.permissionRequestCode
                            )
                        }
                    }
                }
            }

            1 -> {
                if (isChecked) {
                    // READ_MEDIA_AUDIO is checked on every API level, so below 33 the storage
                    // request follows whenever that permission is not reported granted.
                    if (ContextCompat.checkSelfPermission(
                            activity,
                            "android.permission.READ_MEDIA_AUDIO"
                        ) != 0
                    ) {
                        if (Build.VERSION.SDK_INT >= 33) {
                            PermissionRationale.requestPermissions(
                                activity,
                                arrayOf("android.permission.READ_MEDIA_AUDIO"),
                                activity.permissionRequestCode
                            )
                        } else {
                            PermissionRationale.requestPermissions(
                                activity,
                                arrayOf("android.permission.READ_EXTERNAL_STORAGE"),
                                activity.permissionRequestCode
                            )
                        }
                    }
                }

            }

            2 -> {
                val activity = this.activity
                if (isChecked) {
                    if (!activity.hasMediaPermissions()) {
                        if (Build.VERSION.SDK_INT >= 33) {
                            PermissionRationale.requestPermissions(
                                activity,
                                arrayOf(
                                    "android.permission.READ_MEDIA_IMAGES",
                                    "android.permission.READ_MEDIA_VIDEO"
                                ), activity.permissionRequestCode
                            )
                            return
                        }
                        PermissionRationale.requestPermissions(
                            activity,
                            arrayOf("android.permission.READ_EXTERNAL_STORAGE"),
                            activity.permissionRequestCode
                        )
                        return
                    } else {
                        return
                    }
                }
                // Switching off while permission is held re-checks photoVideoSwitch, so it cannot
                // stay off; if this listener is on that switch, the repeated call takes the
                // checked path and returns because hasMediaPermissions holds.
                if (!isChecked && activity.hasMediaPermissions()) {
                    activity.photoVideoSwitch.setChecked(true)
                } else {
                    return
                }
            }

            else -> {
                if (isChecked) {
                    // Same audio check as kind 1, made on every API level.
                    if (ContextCompat.checkSelfPermission(
                            activity,
                            "android.permission.READ_MEDIA_AUDIO"
                        ) == 0
                    ) {
                        return
                    }
                    if (Build.VERSION.SDK_INT >= 33) {
                        PermissionRationale.requestPermissions(
                            activity,
                            arrayOf("android.permission.READ_MEDIA_AUDIO"),
                            activity.permissionRequestCode
                        )
                        return
                    }
                    PermissionRationale.requestPermissions(
                        activity,
                        arrayOf("android.permission.READ_EXTERNAL_STORAGE"),
                        activity.permissionRequestCode
                    )
                    return
                }
                // Unlike the checked path, the switch-off check picks the permission by API level:
                // READ_MEDIA_AUDIO on 33 and up, READ_EXTERNAL_STORAGE below, where 0 means
                // granted.
                if (ContextCompat.checkSelfPermission(
                        activity,
                        if (Build.VERSION.SDK_INT >= 33) "android.permission.READ_MEDIA_AUDIO"
                        else "android.permission.READ_EXTERNAL_STORAGE"
                    ) == 0
                ) {
                    // Granted access puts musicSwitch back on; if it is not granted, the switch
                    // stays off.
                    activity.musicSwitch.setChecked(true)
                }
                return
            }
        }
    }
}
