package app.tasks;

import android.app.Dialog;

import app.ads.AdPlacement;
import app.permission.ResultCallback;

import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.QuotesActivity;

/**
 * What the quotes screen does once the ad asked for after saving a quote is settled (kind 3): a
 * ready ad is shown first; then, or at once without one, the loading dialog goes and the saved
 * image opens in the save-and-share screen, as it does at once for premium users.
 */
public final class CacheRequest implements ResultCallback {
    public final Object owner;
    public final Dialog dialog;
    public final String path;
    public final int kind;
    public final boolean flag;

    public CacheRequest(Object owner, Dialog dialog, String path, int kind, boolean flag) {
        this.owner = owner;
        this.dialog = dialog;
        this.path = path;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void handlePermissionResult(boolean adReady) {
        QuotesActivity activity = (QuotesActivity) owner;
        if (adReady) {
            activity.processor.getAdsProvider().showAd(activity, AdPlacement.Internal, this::proceed);
        } else {
            proceed();
        }
    }

    private void proceed() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        ((QuotesActivity) owner).openSaveAndShare(path);
    }
}
