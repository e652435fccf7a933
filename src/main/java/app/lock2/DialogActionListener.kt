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
 * One listener serves several dialogs. The id picks the behaviour and decides what activity and
 * data actually hold.
 */
class DialogActionListener private constructor(
    val id: Int,
    val editText: EditText,
    val activity: Any,
    val data: Any,
) : View.OnClickListener {

    /**
     * Answer check: activity is the host screen and data is the expected answer string.
     */
    constructor(editText: EditText, answer: String, activity: BaseActivity, id: Int) : this(
        id,
        editText,
        activity,
        answer
    )

    /**
     * Folder creation: activity holds the Dialog and data holds the host, the reverse of the other
     * constructor.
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
        // Any id other than 0–4 skips this block and falls through to the video-folder code at the
        // end.
        if (id != 0) {
            if (id == 1) {
                // Trimming drops every char up to ' ', control chars included, so whitespace-only
                // input counts as empty.
                val trim = editText.text.toString().trim { it <= ' ' }
                val length = trim.length
                val vaultSelectedVaultActivity = activity as VaultSelectedVaultActivity
                if (length == 0) {
                    Toast.makeText(vaultSelectedVaultActivity, "Please enter security answer", Toast.LENGTH_SHORT).show()
                    return
                }
                val trim2 = editText.text.toString().trim { it <= ' ' }
                // This is an exact, case-sensitive match. Only the typed text is trimmed, not the
                // stored answer.
                if ((data as String) == trim2) {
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
                if (editText.text.toString().trim { it <= ' ' }.length == 0) {
                    editText.error = "Empty!"
                    return
                }
                val trim3 = editText.text.toString().trim { it <= ' ' }
                val stringBuilder = StringBuilder()
                // On API 30 and above, the scoped-storage base path is used.
                stringBuilder.append(if (Build.VERSION.SDK_INT >= 30) BackupPreferenceKeys.audioVaultPathScoped else BackupPreferenceKeys.audioVaultPath)
                stringBuilder.append("/")
                stringBuilder.append(trim3)
                stringBuilder.append("/")
                // Example: the name "Trips" gives "<base>/Trips/" with a trailing slash. The same
                // string serves as path and first path.
                val sb = stringBuilder.toString()
                val file = File(sb)
                // If the folder already exists, no entry is added but the dialog still closes, so
                // a repeated name never adds a second row.
                if (!file.exists()) {
                    file.mkdirs()
                    val photoDetails = PhotoDetails()
                    photoDetails.name = trim3
                    photoDetails.path = sb
                    photoDetails.setFirstPath(sb)
                    // add(1, …) needs at least one existing element. An empty list throws
                    // IndexOutOfBoundsException.
                    VaultSelectedAudioActivity.selectedAudios.add(1, photoDetails)
                    val vaultSelectedAudioActivity = albumListAdapter.owner as VaultSelectedAudioActivity
                    // Uses the same index as the list insert so the adapter stays in step with the
                    // list.
                    vaultSelectedAudioActivity.adapter.notifyItemInserted(1)
                }
                (activity as Dialog).dismiss()
                return
            } else if (id == 3) {
                val albumListAdapter = data as AlbumListAdapter
                if (editText.text.toString().trim { it <= ' ' }.length == 0) {
                    editText.error = "Empty!"
                    return
                }
                val trim4 = editText.text.toString().trim { it <= ' ' }
                val stringBuilder2 = StringBuilder()
                stringBuilder2.append(if (Build.VERSION.SDK_INT >= 30) BackupPreferenceKeys.documentVaultPathScoped else BackupPreferenceKeys.documentVaultPath)
                stringBuilder2.append("/")
                stringBuilder2.append(trim4)
                stringBuilder2.append("/")
                val sb2 = stringBuilder2.toString()
                val file2 = File(sb2)
                if (!file2.exists()) {
                    file2.mkdirs()
                    val photoDetails2 = PhotoDetails()
                    photoDetails2.name = trim4
                    // Document entries store the literal "empty" as path and set no first path,
                    // unlike the other vault types.
                    photoDetails2.path = "empty"
                    VaultSelectedDocumentActivity.selectedDocuments.add(1, photoDetails2)
                    val vaultSelectedDocumentActivity = albumListAdapter.owner as VaultSelectedDocumentActivity
                    vaultSelectedDocumentActivity.adapter.notifyItemInserted(1)
                }
                (activity as Dialog).dismiss()
                return
            } else if (id == 4) {
                // Here data is the photos activity itself, not an adapter.
                val vaultSelectedPhotosActivity = data as VaultSelectedPhotosActivity
                if (editText.text.toString().trim { it <= ' ' }.length == 0) {
                    editText.error = "Empty!"
                    return
                }
                val trim5 = editText.text.toString().trim { it <= ' ' }
                val stringBuilder3 = StringBuilder()
                stringBuilder3.append(if (Build.VERSION.SDK_INT >= 30) BackupPreferenceKeys.photoVaultPathScoped else BackupPreferenceKeys.photoVaultPath)
                stringBuilder3.append("/")
                stringBuilder3.append(trim5)
                stringBuilder3.append("/")
                val sb3 = stringBuilder3.toString()
                val file3 = File(sb3)
                if (!file3.exists()) {
                    file3.mkdirs()
                    val photoDetails3 = PhotoDetails()
                    photoDetails3.name = trim5
                    photoDetails3.path = sb3
                    photoDetails3.setFirstPath(sb3)
                    VaultSelectedPhotosActivity.selectedPhotos.add(1, photoDetails3)
                    vaultSelectedPhotosActivity.adapter.notifyItemInserted(1)
                }
                (activity as Dialog).dismiss()
                return
            }
        } else {
            val trim6 = editText.text.toString().trim { it <= ' ' }
            val unlockSettingsActivity = activity as UnlockSettingsActivity
            if (trim6.length == 0) {
                Toast.makeText(unlockSettingsActivity, "Please enter security answer", Toast.LENGTH_SHORT).show()
                return
            }
            val trim7 = editText.text.toString().trim { it <= ' ' }
            if ((data as String) == trim7) {
                unlockSettingsActivity.dialog!!.dismiss()
                unlockSettingsActivity.startActivity(Intent(unlockSettingsActivity, SecurityQuestionActivity::class.java))
                return
            } else {
                Toast.makeText(unlockSettingsActivity, "Answer not matched", Toast.LENGTH_SHORT).show()
                return
            }
        }
        // Reached for ids other than 0–4, so data must be a VaultSelectedVideoActivity or this
        // cast throws.
        val vaultSelectedVideoActivity = data as VaultSelectedVideoActivity
        if (editText.text.toString().trim { it <= ' ' }.length == 0) {
            editText.error = "Empty!"
            return
        }
        val trim = editText.text.toString().trim { it <= ' ' }
        val stringBuilder = StringBuilder()
        stringBuilder.append(if (Build.VERSION.SDK_INT >= 30) BackupPreferenceKeys.videoVaultPathScoped else BackupPreferenceKeys.videoVaultPath)
        stringBuilder.append("/")
        stringBuilder.append(trim)
        stringBuilder.append("/")
        val sb = stringBuilder.toString()
        val file = File(sb)
        if (!file.exists()) {
            file.mkdirs()
            val photoDetails = PhotoDetails()
            photoDetails.name = trim
            photoDetails.path = sb
            photoDetails.setFirstPath(sb)
            VaultSelectedVideoActivity.selectedVideos.add(1, photoDetails)
            vaultSelectedVideoActivity.adapter.notifyItemInserted(1)
        }
        (activity as Dialog).dismiss()
    }
}
