package requests;

import android.app.Dialog;

import app.ads.AdPlacement;
import app.analytics.ServiceLocator;
import app.permission.ResultCallback;

import com.bramerel.gallery.secret.album.video.status.maker.videostatus.ui.VideoEditorActivity;

/**
 * What the video editor does once the ad asked for after exporting is settled (kind 22): a ready
 * ad is shown first; then, or at once without one, the loading dialog goes and the exported video
 * opens in the share screen, as it does at once for ad-free users.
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
        VideoEditorActivity activity = (VideoEditorActivity) owner;
        if (adReady) {
            new ServiceLocator().getAdsProvider().showAd(activity, AdPlacement.Internal, this::proceed);
        } else {
            proceed();
        }
    }

    private void proceed() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        ((VideoEditorActivity) owner).openShareScreen(path);
    }
}
