/*
 * Shows the enter-PIN screen, routing the enterPin button's clicks through ClickDispatcher with
 * code 4 and keeping a PreferenceStore built from the fragment's context. When onPasscodeChanged
 * is called it posts a TaskDispatcher with code 5 to the main looper, while onConfirm does
 * nothing.
 */
package app.gallery.screens

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import app.bridge.ClickDispatcher
import app.confirm.ConfirmListener
import app.passcode.PasscodeDialogFragment
import app.passcode.PasscodeStore
import app.task2.TaskDispatcher
import com.bramerel.gallery.secret.album.video.status.maker.R
import com.bramerel.gallery.secret.album.video.status.maker.utils.PreferenceStore

class PinEntryFragment : Fragment(), ConfirmListener, PasscodeStore {

    var pinController: PasscodeDialogFragment? = null
    private lateinit var enterPin: Button
    lateinit var preferenceManager: PreferenceStore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_enter_pin, container, false)
        // The !! turns a missing enterPin view into a NullPointerException here rather than on
        // first use.
        enterPin = root.findViewById<Button>(R.id.enterPin)!!
        preferenceManager = PreferenceStore(context)
        enterPin.setOnClickListener(ClickDispatcher(this, 4))
        return root
    }

    override fun onConfirm() {
    }

    override fun onPasscodeChanged() {
        // Even a zero delay defers the task until the main thread finishes its current message.
        Handler(Looper.getMainLooper()).postDelayed(TaskDispatcher(this, 5), 0L)
    }

}
