/*
 * Turns one View.OnClickListener into a switch over `action`, casting the stored target to the
 * screen, dialog or view holder that code belongs to. Most codes hand the clicked view to that
 * owner's own handler or simply close the screen. A few codes carry their logic inline: Drive
 * upload sign-in, the permission dialog and ad, camera capture with a runtime permission check,
 * the app lock toggle, and row-to-checkbox forwarding. A code not listed falls through to a cast
 * to MaterialDatePicker. Like every other branch, that cast throws ClassCastException at click
 * time when the target has another type.
 */
package app.bridge

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.google.android.material.datepicker.MaterialDatePicker
import com.bramerel.gallery.secret.album.video.status.maker.R
import com.bramerel.gallery.secret.album.video.status.maker.ads.BillingActivity
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.DriveActivity
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.PermissionScreenActivity
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.QuotesActivity
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.SecurityQuestionActivity
import com.bramerel.gallery.secret.album.video.status.maker.ui.fragments.PhotosFragment
import com.bramerel.gallery.secret.album.video.status.maker.ui.gallery.photos.PhotosByFolderActivity
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.appLock.PatternActivity
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.protect.ProtectActivity
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.protect.UnlockSettingsActivity
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.vault.ListActivityApk
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.vault.ListActivityAudio
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.vault.ListActivityDocument
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.vault.ListActivityPhoto
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.vault.ListVideoActivity
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.vault.VaultActivity
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.vault.selectedVault.VaultSelectedAudioActivity
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.vault.selectedVault.VaultSelectedDocumentActivity
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.vault.selectedVault.VaultSelectedPhotosActivity
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.vault.selectedVault.VaultSelectedVideoActivity
import com.bramerel.gallery.secret.album.video.status.maker.uploadfiles.FilesUploadActivity
import app.ads.AdPlacement
import app.analytics.ServiceLocator
import app.cache.ObjectHolder
import androidx.core.content.ContextCompat as PermissionCompat
import androidx.appcompat.app.AlertDialog.Builder as AlertDialogBuilder
import app.gallery.screens.PermissionDialogListener
import app.gallery.screens.PinEntryFragment
import app.hide.media.HideMediaFragment
import app.hide.media.MediaOptionsDialog
import app.gallery.quotes.ColorViewHolder
import app.passcode.PasscodeDialogFragment
import app.photovideo.listeners.CheckBoxViewHolder
import app.quotes.ColorSwatchHolder
import app.quotes.FontViewHolder
import app.quotes.GradientSwatchHolder
import app.quotes.QuoteViewHolder
import app.quotes.QuoteViewHolder2
import app.quotes.ShadowColorHolder
import app.quotes.TextStyleDialogFragment

/**
 * Routes [View.OnClickListener] callbacks to the owner's handling logic,
 * selected by [action].
 */
class ClickDispatcher(
    val target: Any,
    val action: Int
) : View.OnClickListener {

    /**
     * Each branch reads only target and the clicked view, and no branch returns a result or keeps
     * state in this dispatcher.
     */
    override fun onClick(view: View) {
        when (action) {
            8 -> ListActivityApk.handleClick(target as ListActivityApk, view)
            9 -> ListActivityAudio.handleClick(target as ListActivityAudio, view)
            10 -> ListActivityDocument.handleClick(target as ListActivityDocument, view)
            11 -> ListActivityPhoto.handleClick(target as ListActivityPhoto, view)
            12 -> ListVideoActivity.handleClick(target as ListVideoActivity, view)
            13 -> VaultActivity.handleClick(target as VaultActivity, view)

            14 -> MediaOptionsDialog.handleClick(target as MediaOptionsDialog, view)
            15 -> (target as HideMediaFragment).onClick(view)

            16 -> {
                val activity = target as VaultSelectedAudioActivity
                activity.onBackPressed()
            }

            17 -> {
                val activity = target as VaultSelectedDocumentActivity
                activity.onBackPressed()
            }

            18 -> {
                // Unlike codes 16, 17 and 19, which call onBackPressed on the activity, this code
                // goes through a static performBackPressed helper.
                VaultSelectedPhotosActivity.performBackPressed(target as VaultSelectedPhotosActivity)
            }

            19 -> {
                val activity = target as VaultSelectedVideoActivity
                activity.onBackPressed()
            }

            0 -> {
                // Drive upload: sign in when premium, otherwise open billing
                val activity = target as DriveActivity
                // An empty selection stops here with a toast. A premium check follows, then either
                // Google sign-in or the billing screen.
                if (activity.selectedItems.size == 0) {
                    Toast.makeText(activity.activity, "Please select files to upload", Toast.LENGTH_SHORT).show()
                } else {
                    val purchaseState = activity.helper.getAdConfig()
                    if (purchaseState.isPremium()) {
                        // Sign-in asks for the email and a Drive file scope, and the sign-in
                        // intent is started for a result with request code 0.
                        val c2 = GoogleSignInOptions.Builder(
                            GoogleSignInOptions.DEFAULT_SIGN_IN
                        ).requestEmail().requestScopes(Scope("https://www.googleapis.com/auth/drive.file")).build()
                        val signInClient = GoogleSignIn.getClient(activity.activity as Context, c2)
                        activity.startActivityForResult(signInClient.signInIntent, 0)
                    } else {
                        activity.startActivity(Intent(activity.activity, BillingActivity::class.java))
                    }
                }
            }

            1 -> {
                val activity = target as PermissionScreenActivity
                // The dialog is built only while the activity is alive and no earlier dialog is
                // showing, so repeated taps don't stack dialogs. The dialog cannot be cancelled by
                // the user.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    val dialog = activity.permissionDialog
                    if (dialog == null || !dialog.isShowing) {
                        val dlg = Dialog(activity)
                        dlg.setContentView(2131558499)
                        dlg.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        dlg.setCancelable(false)
                        // The image is loaded with Glide only if the layout contains R.id.img. A
                        // missing view skips loading rather than failing.
                        dlg.findViewById<ImageView?>(R.id.img)?.let { imageView ->
                            com.bumptech.glide.Glide.with(activity).load(2131231442).into(imageView)
                        }
                        dlg.show()
                        activity.permissionDialog = dlg
                    }
                }
                val provider = activity.permissionHelper.value as ServiceLocator
                // The ad request runs on every tap, whether or not a dialog was shown, even when
                // the activity is finishing. The activity is passed wrapped in an ObjectHolder
                // with code 6.
                provider.adsProvider.showAd(AdPlacement.Permission, ObjectHolder(activity, 6))
            }

            2 -> {
                val activity = target as QuotesActivity
                activity.finish()
            }

            3 -> {
                // Camera button: log the event, then take a photo or ask for the camera permission
                val fragment = target as PhotosFragment
                val bundle = Bundle()
                bundle.putString("item_name", "cameraButton")
                fragment.firebaseAnalytics!!.logEvent("cameraButton", bundle)
                // The file name is set before any permission check, so it is in place whichever
                // path later captures. A clock of 12345 ms gives camera_12345.jpg.
                fragment.albumFolder = "camera_" + System.currentTimeMillis() + ".jpg"
                // 0 is PackageManager.PERMISSION_GRANTED, so only an existing grant captures at
                // once. Otherwise the rationale dialog or a direct request follows.
                if (PermissionCompat.checkSelfPermission(fragment.requireContext(), "android.permission.CAMERA") == 0) {
                    fragment.capturePhoto()
                } else if (fragment.shouldShowRequestPermissionRationale("android.permission.CAMERA")) {
                    AlertDialogBuilder(fragment.requireContext())
                        .setTitle("Camera Permission Needed")
                        .setMessage("This app needs the Camera permission to take photos. Please grant the permission.")
                        .setPositiveButton("OK", PermissionDialogListener(fragment, 1))
                        .setNegativeButton("Cancel", null)
                        .show()
                } else {
                    // The permission request goes through galleryLauncher with the camera
                    // permission string as its input.
                    fragment.galleryLauncher.launch("android.permission.CAMERA")
                }
            }

            4 -> {
                // App lock: open the unlock screen when locked, otherwise set up or toggle the lock
                val fragment = target as PinEntryFragment
                // With the lock on and a password stored, AppLockType 1, also the default, opens
                // the passcode dialog, and any other type opens the pattern screen. Without a
                // stored password the security question setup opens instead.
                if (fragment.preferenceManager.preferences.getBoolean("lock", false) && fragment.preferenceManager.getPassword() != null) {
                    if (fragment.preferenceManager.preferences.getInt("AppLockType", 1) == 1) {
                        val fragmentManager = fragment.fragmentManager
                        // The fragment is published as the static instance and set as listener and
                        // pinController before the dialog is shown. fragmentManager!! throws if
                        // the fragment has no manager.
                        PasscodeDialogFragment.instance = fragment
                        val dialogFragment = PasscodeDialogFragment()
                        fragment.pinController = dialogFragment
                        dialogFragment.listener = fragment
                        dialogFragment.show(fragmentManager!!, "locksplashcreeen")
                    } else {
                        fragment.startActivity(Intent(fragment.context, PatternActivity::class.java))
                    }
                } else if (fragment.preferenceManager.getPassword() == null) {
                    fragment.startActivity(Intent(fragment.context, SecurityQuestionActivity::class.java))
                } else if (fragment.preferenceManager.preferences.getBoolean("lock", false)) {
                    fragment.preferenceManager.editor.putBoolean("lock", false).apply()
                } else {
                    // Reached when a password is stored and the lock is off, and it turns the lock
                    // on through an asynchronous apply.
                    fragment.preferenceManager.editor.putBoolean("lock", true).apply()
                }
            }

            5 -> {
                val activity = target as PhotosByFolderActivity
                activity.onBackPressed()
            }

            6 -> {
                val holder = target as CheckBoxViewHolder
                // A click on the row is replayed as a click on its checkbox, so the checkbox's own
                // listener and state change run.
                holder.checkBox.performClick()
            }

            7 -> {
                val activity = target as ProtectActivity
                activity.startActivity(Intent(activity.activity, UnlockSettingsActivity::class.java))
            }

            // Codes 20 to 28 pass the view on unchanged. Codes 20 to 26 and 28 call each holder's
            // or fragment's own onClick, and 27 uses FilesUploadActivity's static handler.
            20 -> (target as TextStyleDialogFragment).onClick(view)
            21 -> (target as ColorSwatchHolder).onClick(view)
            22 -> (target as FontViewHolder).onClick(view)
            23 -> (target as GradientSwatchHolder).onClick(view)
            24 -> (target as ShadowColorHolder).onClick(view)
            25 -> (target as QuoteViewHolder).onClick(view)
            26 -> (target as QuoteViewHolder2).onClick(view)
            27 -> FilesUploadActivity.handleClick(target as FilesUploadActivity, view)
            28 -> (target as ColorViewHolder).onClick(view)
            // The picker's own toggle handler is private in the served library, which sets it itself.
            else -> target as MaterialDatePicker<*>
        }
    }
}
