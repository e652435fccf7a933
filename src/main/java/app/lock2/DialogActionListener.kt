/*
 * Handles the submit button of small input dialogs and picks its behaviour by an integer id fixed
 * at construction. Ids 0 and 1 compare the trimmed input with an expected security answer and open
 * the security-question screen on a match. Ids 2, 3 and 4, and any other value, make a vault
 * folder named by the input for audio, documents, photos or videos. The two public constructors
 * fill the same two untyped fields differently, so each branch casts them to what its id expects,
 * and a mismatched id and constructor fails with a ClassCastException.
 */
package app.lock2

import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.EditText
import android.widget.Toast
import app.puzzle.menu.AlbumListAdapter
import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.BaseActivity
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.SecurityQuestionActivity
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.protect.UnlockSettingsActivity
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.vault.VaultSelectedVaultActivity
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.vault.selectedVault.VaultSelectedAudioActivity
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.vault.selectedVault.VaultSelectedDocumentActivity
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.vault.selectedVault.VaultSelectedPhotosActivity
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.vault.selectedVault.VaultSelectedVideoActivity
import com.bramerel.gallery.secret.album.video.status.maker.utils.BackupPreferenceKeys
import java.io.File

/**
 * activity holds either a BaseActivity (answer checks) or the Dialog to dismiss (folder creation);
 * data holds either the expected answer String or the folder dialog's host.
 */
class DialogActionListener private constructor(
    val id: Int,
    val editText: EditText,
    val activity: Any,
    val data: Any,
) : View.OnClickListener {

    /**
     * Used for answer checks: answer becomes data and is compared exactly, so case matters;
     * LockTypeClickListener builds one with id 0.
     */
    constructor(editText: EditText, answer: String, activity: BaseActivity, id: Int) : this(
        id,
        editText,
        activity,
        answer
    )

    /**
     * Used for folder creation: the dialog goes into activity, and the host goes into data; the
     * host is an AlbumListAdapter for ids 2 and 3, or the photos or videos activity for id 4 and
     * any other id.
     */
    constructor(host: Any, editText: EditText, dialog: Dialog, id: Int) : this(
        id,
        editText,
        dialog,
        host
    )

    // id 0 and 1 check the security answer; the others create a new vault folder
    override fun onClick(v: View) {
        val id = id
        if (id != 0) {
            if (id == 1) {
                // Trimming with it <= ' ' strips leading and trailing spaces and control
                // characters, so "  Blue\n" becomes "Blue"; only the input is trimmed, not the
                // stored answer.
                val enteredText = editText.text.toString().trim { it <= ' ' }
                val length = enteredText.length
                val vaultSelectedVaultActivity = activity as VaultSelectedVaultActivity
                if (length == 0) {
                    Toast.makeText(vaultSelectedVaultActivity, "Please enter security answer", Toast.LENGTH_SHORT).show()
                    return
                }
                val enteredAnswer = editText.text.toString().trim { it <= ' ' }
                if ((data as String) == enteredAnswer) {
                    // alertDialog must already be set on the activity, or the !! throws before the
                    // screen opens.
                    vaultSelectedVaultActivity.alertDialog!!.dismiss()
                    vaultSelectedVaultActivity.startActivity(Intent(vaultSelectedVaultActivity, SecurityQuestionActivity::class.java))
                    return
                } else {
                    Toast.makeText(vaultSelectedVaultActivity, "Answer not matched", Toast.LENGTH_SHORT).show()
                    return
                }
            } else if (id == 2) {
                val albumListAdapter = data as AlbumListAdapter
                // Length is checked on the trimmed text, so input of only spaces is rejected here.
                val folderName = editText.text.toString().trim { it <= ' ' }
                if (folderName.length == 0) {
                    editText.error = "Empty!"
                    return
                }
                val stringBuilder = StringBuilder()
                // On API 30 and above the scoped base path is used; with base B and input "Trips"
                // the result is B/Trips/, ending in a slash.
                stringBuilder.append(if (Build.VERSION.SDK_INT >= 30) BackupPreferenceKeys.audioVaultPathScoped else BackupPreferenceKeys.audioVaultPath)
                stringBuilder.append("/")
                stringBuilder.append(folderName)
                stringBuilder.append("/")
                val folderPath = stringBuilder.toString()
                val folder = File(folderPath)
                // An existing folder is left alone and adds no list entry, but the dialog is still
                // dismissed below.
                if (!folder.exists()) {
                    folder.mkdirs()
                    val photoDetails = PhotoDetails()
                    photoDetails.name = folderName
                    photoDetails.path = folderPath
                    photoDetails.setFirstPath(folderPath)
                    // Inserting at index 1 keeps the entry at index 0 first and needs the shared
                    // static list to hold at least one entry, or add throws
                    // IndexOutOfBoundsException; notifyItemInserted(1) must match that index.
                    VaultSelectedAudioActivity.selectedAudios.add(1, photoDetails)
                    // The adapter's owner is cast so the activity's own adapter can be told about
                    // the insert.
                    val vaultSelectedAudioActivity = albumListAdapter.owner as VaultSelectedAudioActivity
                    vaultSelectedAudioActivity.adapter.notifyItemInserted(1)
                }
                (activity as Dialog).dismiss()
                return
            } else if (id == 3) {
                val albumListAdapter = data as AlbumListAdapter
                val folderName = editText.text.toString().trim { it <= ' ' }
                if (folderName.length == 0) {
                    editText.error = "Empty!"
                    return
                }
                val stringBuilder = StringBuilder()
                stringBuilder.append(if (Build.VERSION.SDK_INT >= 30) BackupPreferenceKeys.documentVaultPathScoped else BackupPreferenceKeys.documentVaultPath)
                stringBuilder.append("/")
                stringBuilder.append(folderName)
                stringBuilder.append("/")
                val folderPath = stringBuilder.toString()
                val folder = File(folderPath)
                if (!folder.exists()) {
                    folder.mkdirs()
                    val photoDetails = PhotoDetails()
                    photoDetails.name = folderName
                    // Documents store the literal path "empty" and set no first path, unlike the
                    // audio, photo and video entries.
                    photoDetails.path = "empty"
                    VaultSelectedDocumentActivity.selectedDocuments.add(1, photoDetails)
                    val vaultSelectedDocumentActivity = albumListAdapter.owner as VaultSelectedDocumentActivity
                    vaultSelectedDocumentActivity.adapter.notifyItemInserted(1)
                }
                (activity as Dialog).dismiss()
                return
            } else if (id == 4) {
                // For id 4 the host is the photos activity itself, so its adapter is used
                // directly.
                val vaultSelectedPhotosActivity = data as VaultSelectedPhotosActivity
                val folderName = editText.text.toString().trim { it <= ' ' }
                if (folderName.length == 0) {
                    editText.error = "Empty!"
                    return
                }
                val stringBuilder = StringBuilder()
                stringBuilder.append(if (Build.VERSION.SDK_INT >= 30) BackupPreferenceKeys.photoVaultPathScoped else BackupPreferenceKeys.photoVaultPath)
                stringBuilder.append("/")
                stringBuilder.append(folderName)
                stringBuilder.append("/")
                val folderPath = stringBuilder.toString()
                val folder = File(folderPath)
                if (!folder.exists()) {
                    folder.mkdirs()
                    val photoDetails = PhotoDetails()
                    photoDetails.name = folderName
                    photoDetails.path = folderPath
                    photoDetails.setFirstPath(folderPath)
                    VaultSelectedPhotosActivity.selectedPhotos.add(1, photoDetails)
                    vaultSelectedPhotosActivity.adapter.notifyItemInserted(1)
                }
                (activity as Dialog).dismiss()
                return
            }
        } else {
            // For id 0 this is the same check as for id 1, but it uses UnlockSettingsActivity and
            // its dialog field.
            val enteredText = editText.text.toString().trim { it <= ' ' }
            val unlockSettingsActivity = activity as UnlockSettingsActivity
            if (enteredText.length == 0) {
                Toast.makeText(unlockSettingsActivity, "Please enter security answer", Toast.LENGTH_SHORT).show()
                return
            }
            val enteredAnswer = editText.text.toString().trim { it <= ' ' }
            if ((data as String) == enteredAnswer) {
                // dialog is set by LockTypeClickListener just before it shows the dialog, so this
                // dismiss closes that security-question dialog.
                unlockSettingsActivity.dialog!!.dismiss()
                unlockSettingsActivity.startActivity(Intent(unlockSettingsActivity, SecurityQuestionActivity::class.java))
                return
            } else {
                Toast.makeText(unlockSettingsActivity, "Answer not matched", Toast.LENGTH_SHORT).show()
                return
            }
        }
        // Reached only for ids other than 0 to 4, since every handled branch above returns; here
        // data must be the videos activity.
        val vaultSelectedVideoActivity = data as VaultSelectedVideoActivity
        val folderName = editText.text.toString().trim { it <= ' ' }
        if (folderName.length == 0) {
            editText.error = "Empty!"
            return
        }
        val stringBuilder = StringBuilder()
        stringBuilder.append(if (Build.VERSION.SDK_INT >= 30) BackupPreferenceKeys.videoVaultPathScoped else BackupPreferenceKeys.videoVaultPath)
        stringBuilder.append("/")
        stringBuilder.append(folderName)
        stringBuilder.append("/")
        val folderPath = stringBuilder.toString()
        val folder = File(folderPath)
        if (!folder.exists()) {
            folder.mkdirs()
            val photoDetails = PhotoDetails()
            photoDetails.name = folderName
            photoDetails.path = folderPath
            photoDetails.setFirstPath(folderPath)
            // Same index-1 insert as the other folder kinds, but into the videos list.
            VaultSelectedVideoActivity.selectedVideos.add(1, photoDetails)
            vaultSelectedVideoActivity.adapter.notifyItemInserted(1)
        }
        (activity as Dialog).dismiss()
    }
}
