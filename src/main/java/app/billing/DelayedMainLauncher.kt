/*
 * After a half-second suspension, shows the given message as a short toast, opens the main screen
 * in a new task, and stacks the thank-you screen on top only when the message is the
 * successful-purchase text.
 */
package app.billing

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.appcompat.widget.v1_2
import com.bramerel.gallery.secret.album.video.status.maker.photoeditor.activities.ThankYouActivity
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.MainActivity
import kotlinx.coroutines.delay

class DelayedMainLauncher(private val host: v1_2, private val message: String) {

    suspend fun launch() {
        delay(500L)
        Toast.makeText(host.a as Context, message, Toast.LENGTH_SHORT).show()
        val context = host.a as Context
        val intent = Intent(context, MainActivity::class.java)
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when this context is not an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        // A new purchase is thanked for over the main screen; the thank-you screen closes itself.
        if (message == "Purchase Successful") {
            context.startActivity(Intent(context, ThankYouActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
