/*
 * Dialog tied to a HideMediaFragment. Back skips the default dismiss and calls the host fragment's
 * resetSelection instead.
 */
package app.hide.media;

import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;

public final class BackAwareDialog extends Dialog {
    public final HideMediaFragment host;

    public BackAwareDialog(int themeResId, HideMediaFragment host, FragmentActivity activity) {
        super(activity, themeResId);
        this.host = host;
    }

    @Override
    public void onBackPressed() {
        host.resetSelection();
    }
}
