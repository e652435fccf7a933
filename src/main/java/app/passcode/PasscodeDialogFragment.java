/*
 * A full-screen dialog fragment that shows a passcode view preloaded with the stored password and
 * passes the view's events to a delegate bound to this fragment. The prefs field is created in
 * onCreateView, and AnswerClickListener reads it to reveal the password. That listener therefore
 * relies on the view having been created first.
 */
package app.passcode;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import app.cache.TypedDelegate;
import app.confirm.ConfirmListener;
import com.bramerel.gallery.secret.album.video.status.maker.utils.PreferenceStore;
import com.bramerel.gallery.secret.album.video.status.maker.views.PasscodeView;

public class PasscodeDialogFragment extends DialogFragment {
    public static PasscodeStore instance;
    public AlertDialog dialog;
    public AlertDialog.Builder dialogBuilder;
    public ConfirmListener listener;
    public PreferenceStore prefs;
    public PasscodeView passcodeView;
    public View rootView;

    public PasscodeDialogFragment() {
        listener = null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is the normal dialog style. Here it is paired with a full-screen light theme
        // that has no title bar.
        setStyle(0, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        return new LoadingAdDialog(getActivity(), getTheme());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(2131558576, container, false);
        // Back presses and outside touches cannot dismiss this dialog; it closes only from code.
        setCancelable(false);
        prefs = new PreferenceStore(getActivity());
        passcodeView = (PasscodeView) rootView.findViewById(2131362913);
        passcodeView.setPasscode(prefs.getPassword());
        passcodeView.listener = new TypedDelegate(this, 20);
        return rootView;
    }
}
