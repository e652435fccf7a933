/*
 * Handles results for PhotosFragment, branching on the requestType fixed at construction: 0 means
 * a camera-permission result and any other value means an activity result from capturing a photo.
 * The same object also serves as the swipe-refresh listener, reloading the fragment's photos on
 * refresh. Each branch casts the result directly, so callers must pass a Boolean for type 0 and an
 * ActivityResult otherwise, or a ClassCastException follows.
 */
package app.gallery.screens

import android.app.Activity
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.widget.Toast
import androidx.appcompat.app.AlertDialog.Builder as AlertDialogBuilder
import app.refresh.RefreshCallback
import androidx.activity.result.ActivityResult
import app.result.ResultCallback
import com.bramerel.gallery.secret.album.video.status.maker.ui.fragments.PhotosFragment
import java.io.File

class PhotosCallback<T>(
    private val fragment: PhotosFragment,
    private val requestType: Int,
) : ResultCallback<T>, RefreshCallback {

    override fun onResult(result: Any) {
        when (requestType) {
            0 -> {
                val isGranted = result as Boolean
                // On grant the fragment goes straight to capturePhoto; on denial a dialog offers
                // Settings through PermissionDialogListener, or Cancel, which only closes it.
                if (isGranted) {
                    fragment.capturePhoto()
                } else {
                    AlertDialogBuilder(fragment.requireContext())
                        .setTitle("Permission Denied")
                        .setMessage(
                            "Camera permission is required to"
                                .plus(" capture an image. Grant permission from the settings to use this feature.")
                        )
                        .setPositiveButton("Settings", PermissionDialogListener(fragment, 0))
                        .setNegativeButton("Cancel", null)
                        .show()
                }
            }
            else -> {
                val activityResult = result as ActivityResult
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    // On Android 11 (R) and later the folder sits under the public Downloads
                    // directory, before that at the external storage root; for example album
                    // "Trips" on Android 11 scans <Downloads>/Gallery2022/Trips.
                    val rootPath = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/Gallery2022"
                    } else {
                        Environment.getExternalStorageDirectory().toString() + "/Gallery2022"
                    }
                    MediaScannerConnection.scanFile(
                        fragment.requireContext(),
                        arrayOf(File(rootPath, fragment.albumFolder ?: "").absolutePath),
                        null,
                        MediaScanListener(fragment)
                    )
                    // The toast shows at once, without waiting for the scan result that
                    // MediaScanListener receives.
                    Toast.makeText(fragment.requireContext(), "Image saved successfully!", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(fragment.requireContext(), "Error capturing image, please try again", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun onRefresh() {
        fragment.loadPhotos()
    }

}
