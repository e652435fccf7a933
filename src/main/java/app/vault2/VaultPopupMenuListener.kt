/*
 * Handles the vault screen's popup menu items. The lock item needs an existing password: it shows
 * the stored security question in a dialog whose recover button checks the typed answer. The
 * protect item opens the protection screen, and the app lock item chooses its destination from a
 * stored flag. Every click is reported as handled.
 */
package app.vault2

import android.app.AlertDialog
import android.content.Intent
import android.view.MenuItem
import android.widget.Button
import android.widget.EditText
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.Toast
import com.bramerel.gallery.secret.album.video.status.maker.R
import app.lock2.DialogActionListener
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.appLock.AppLockActivity
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.appLock.PasswordRecoverSetActivity
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.protect.ProtectActivity
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.vault.VaultSelectedVaultActivity

class VaultPopupMenuListener(val activity: VaultSelectedVaultActivity) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        val id = menuItem.itemId

        if (id == R.id.lock) {
            if (activity.mediaHelper.getPassword() != null) {
                // If a password exists but no answer was ever stored, this !! throws before the
                // dialog is built.
                val answer: String = activity.mediaHelper.prefs.getString("answer", null)!!
                val view2 =
                    activity.layoutInflater.inflate(R.layout.question_vault_diaog, null)
                val button = view2.findViewById<Button>(R.id.recover)!!
                val editText = view2.findViewById<EditText>(R.id.answer)!!
                val textView = view2.findViewById<TextView>(R.id.textQuestion)!!
                textView.text = activity.mediaHelper.prefs.getString("question", null)
                // DialogActionListener gets the input field, the expected answer and mode 1, and
                // checks the answer when the button is tapped.
                button.setOnClickListener(DialogActionListener(editText,answer,activity,1))
                // Both the builder and the created dialog are kept on the activity, so it holds
                // references to the open dialog.
                AlertDialog.Builder(activity).also {
                    activity.alertDialogBuilder=it
                }.setView(view2)
                activity.alertDialog = activity.alertDialogBuilder!!.create()
                activity.alertDialog!!.show()
            } else {
                Toast.makeText(activity, "Please enable lock first", Toast.LENGTH_SHORT).show()
            }

        } else if (menuItem.itemId == R.id.p) {
            activity.startActivity(Intent(activity, ProtectActivity::class.java))

        } else if (id == R.id.app_lock) {
            // The app lock: its recovery question first (PasswordRecoverSetActivity, which then opens the app list).
            val set = activity.mediaHelper.prefs.getBoolean("IsPasswordSet", false)
            // A missing IsPasswordSet entry reads as false, so a fresh install goes to the
            // recovery setup.
            activity.startActivity(Intent(activity, if (set) AppLockActivity::class.java else PasswordRecoverSetActivity::class.java))
        }
        // Returns true even for items matched by no branch, so every popup tap counts as handled.
        return true
    }
}
