package app.passcode;

import android.content.Context;

import androidx.activity.ComponentDialog;

import com.bramerel.gallery.secret.album.video.status.maker.R;

/**
 * The "please wait" dialog that screens show while an interstitial ad is requested
 * (layout/ad_loading_dialog). The two-argument form is a plain dialog in the given theme, the
 * dialog a DialogFragment builds for itself.
 */
public class LoadingAdDialog extends ComponentDialog {

    public LoadingAdDialog(Context context) {
        super(context);
        setContentView(R.layout.ad_loading_dialog);
    }

    public LoadingAdDialog(Context context, int theme) {
        super(context, theme);
    }
}
