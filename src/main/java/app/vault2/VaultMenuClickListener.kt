/*
 * Uses one click listener class for several buttons on the vault screen; each instance carries a
 * fixed index that picks its action. Index 1 goes back, index 2 opens the options popup, and
 * indices 0 and 3 to 5 start the APK, photo, video and audio vault screens. Every other index
 * opens the document screen.
 */
package app.vault2

import android.content.Intent
import android.view.View
import android.widget.PopupMenu
import com.bramerel.gallery.secret.album.video.status.maker.R
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.vault.VaultSelectedVaultActivity
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.vault.selectedVault.VaultSelectedApkActivity
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.vault.selectedVault.VaultSelectedAudioActivity
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.vault.selectedVault.VaultSelectedDocumentActivity
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.vault.selectedVault.VaultSelectedPhotosActivity
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.vault.selectedVault.VaultSelectedVideoActivity

class VaultMenuClickListener(val activity: VaultSelectedVaultActivity,val index: Int) : View.OnClickListener {
    override fun onClick(view: View?) {

        when(index)
        {
            1->{

                activity.onBackPressed()
            }
            2->{

                // The popup is anchored on the screen's menu button and filled from the
                // photo_to_folder_menu resource; item taps are handled by VaultPopupMenuListener.
                val popup = PopupMenu(activity, activity.binding.menuButton)
                val inflater = popup.menuInflater
                inflater.inflate(R.menu.photo_to_folder_menu, popup.menu)
                popup.setOnMenuItemClickListener(VaultPopupMenuListener(activity))
                popup.show()

            }

            0->{
                activity.startActivity(Intent(activity, VaultSelectedApkActivity::class.java))

            }

            3->{
                activity.startActivity(Intent(activity, VaultSelectedPhotosActivity::class.java))

            }

            4->{
                activity.startActivity(Intent(activity, VaultSelectedVideoActivity::class.java))

            }

            5->{
                activity.startActivity(Intent(activity, VaultSelectedAudioActivity::class.java))

            }
            else->{
                // This branch also catches indices such as 6 or negative values, so a wrong index
                // opens the document screen.
                activity.startActivity(Intent(activity, VaultSelectedDocumentActivity::class.java))

            }
        }

    }

}
