/*
 * A dialog fragment showing a passcode view whose events go to an AlbumHost built from this
 * fragment. Unlike PasscodeDialogFragment, it uses a non-full-screen theme and a different layout,
 * and it gives the view no stored passcode.
 */
package app.passcode;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import app.album.AlbumHost;
import app.confirm.ConfirmListener;
import com.bramerel.gallery.secret.album.video.status.maker.utils.PreferenceStore;
import com.bramerel.gallery.secret.album.video.status.maker.views.PasscodeView;

public class PasscodeFragment extends DialogFragment {
    public ConfirmListener listener;
    public PreferenceStore prefs;
    public View rootView;

    public PasscodeFragment() {
        listener = null;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(0, android.R.style.Theme_Light_NoTitleBar);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(2131558577, viewGroup, false);
        rootView = inflate;
        // prefs is created here from the context, so it stays null until the view has been built.
        prefs = new PreferenceStore(getContext());
        ((PasscodeView) inflate.findViewById(2131362913)).listener = new AlbumHost(this, 24);
        return rootView;
    }
}
