/*
 * Handles taps on the lock settings screen and picks the action by the index given at
 * construction: 0 switches to pattern lock, 1 to password lock, 2 opens pattern reset, and any
 * other value opens the security-question dialog. The lock type is stored as an int in the
 * activity's preferences (2 for pattern, 1 for password), and the screen's two layouts, icons and
 * labels are switched to match. The question dialog is stored on the activity, where
 * DialogActionListener later dismisses it after a correct answer.
 */
package app.lock2

import android.app.AlertDialog
import android.content.Intent
import android.graphics.PorterDuff
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.analytics.ServiceLocator as BillingHelper
import com.bramerel.gallery.secret.album.video.status.maker.R
import com.bramerel.gallery.secret.album.video.status.maker.ads.BillingActivity
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.appLock.PatternResetActivity
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.protect.UnlockSettingsActivity

class LockTypeClickListener(val activity: UnlockSettingsActivity, val i: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (i) {
            0 -> {
                // Pattern lock is gated: non-premium users go to the billing screen below, premium
                // users with no stored value go to pattern reset, and only premium users with a
                // value under APPLOCKPASSWORD switch in place.
                if ((activity.ownerLazy.value as BillingHelper).getAdConfig().isPremium()) {
                    val string = activity.prefs!!.preferences.getString("APPLOCKPASSWORD", null)
                    if (string != null) {
                        val edit = activity.prefs!!.editor
                        edit.putInt("AppLockType", 2)
                        edit.apply()
                        val passwordLayout = activity.passwordLayout
                        passwordLayout.visibility = View.GONE
                        val patternLayout = activity.patternLayout
                        patternLayout.visibility = View.VISIBLE
                        val imgPattern = activity.imgPattern
                        // The chosen option's icon and label take account_bg and the other
                        // option's take account_desc; case 1 applies the mirror image.
                        imgPattern.setColorFilter(ContextCompat.getColor(activity.getSelf(), R.color.account_bg), PorterDuff.Mode.SRC_IN)
                        val imgPassword = activity.imgPassword
                        imgPassword.setColorFilter(ContextCompat.getColor(activity.getSelf(), R.color.account_desc), PorterDuff.Mode.SRC_IN)
                        val textView = activity.txtPattern
                        textView.setTextColor(activity.getColor(R.color.account_bg))
                        val textView2 = activity.txtPassword
                        textView2.setTextColor(activity.getColor(R.color.account_desc))
                        return
                    }


                    val intent = Intent(activity.getSelf(), PatternResetActivity::class.java)
                    activity.startActivity(intent)
                    return
                }

                val intent = Intent(activity.getSelf(), BillingActivity::class.java)
                activity.startActivity(intent)
                return
            }
            // Password lock has no premium check and no check for an existing value; it always
            // writes type 1 and swaps the view.
            1 -> {
                val edit2 = activity.prefs!!.editor
                edit2.putInt("AppLockType", 1)
                edit2.apply()
                val passwordLayout = activity.passwordLayout
                passwordLayout.visibility = View.VISIBLE
                val patternLayout = activity.patternLayout
                patternLayout.visibility = View.GONE
                val imgPattern = activity.imgPattern
                imgPattern.setColorFilter(ContextCompat.getColor(activity.getSelf(), R.color.account_desc), PorterDuff.Mode.SRC_IN)
                val imgPassword = activity.imgPassword
                imgPassword.setColorFilter(ContextCompat.getColor(activity.getSelf(), R.color.account_bg), PorterDuff.Mode.SRC_IN)
                val textView = activity.txtPattern
                textView.setTextColor(activity.getColor(R.color.account_desc))
                val textView2 = activity.txtPassword
                textView2.setTextColor(activity.getColor(R.color.account_bg))
                return
            }
            2 -> {
                val intent2 = Intent(activity.getSelf(), PatternResetActivity::class.java)
                activity.startActivity(intent2)
                return
            }
            else -> {
                // The !! throws if no answer has been saved yet, so this case needs a security
                // question set up first.
                val string2 = activity.prefs.preferences.getString("answer", null)!!
                val inflate = activity.layoutInflater.inflate(R.layout.layout_security_question, null)
                val findViewById: View = inflate.findViewById<Button>(R.id.btnSubmit)!!
                val editText = inflate.findViewById<EditText>(R.id.etAnswer)!!
                (inflate.findViewById<View>(R.id.tvQue) as TextView).text =
                    activity.prefs.preferences.getString("question", null)
                // Id 0 makes DialogActionListener compare the input with this answer against
                // UnlockSettingsActivity.
                findViewById.setOnClickListener(DialogActionListener(editText, string2, activity, 0))
                val builder = AlertDialog.Builder(activity)
                activity.dialogBuilder = builder
                builder.setView(inflate)
                val create = builder.create()
                // The dialog must be stored before show() and before any submit, since
                // DialogActionListener dismisses activity.dialog with !!.
                activity.dialog = create
                create.show()
                return
            }
        }
    }
}
