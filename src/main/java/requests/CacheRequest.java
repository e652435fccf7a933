package requests;

import android.app.Activity;
import android.app.Dialog;

import ads.AdDismissListener;

import app.ads.AdPlacement;
import app.analytics.ServiceLocator;
import app.permission.ResultCallback;

import com.bramerel.gallery.secret.album.video.status.maker.photoeditor.activities.EditImageActivity;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.QuotesActivity;
import com.bramerel.gallery.secret.album.video.status.maker.videostatus.ui.VideoEditorActivity;

/**
 * What a screen does once the ad asked for after saving is settled: a ready ad is shown first;
 * then, or at once without one, the loading dialog goes and the saved file opens in the next
 * screen, as it does at once for ad-free users. Kind 3: the quotes screen's saved image opens in
 * the save-and-share screen; kind 22: the video editor's exported video opens in the share screen;
 * kind 20: once the photo editor's ad has gone, the editor goes on with the saved image.
 */
public final class CacheRequest implements ResultCallback, AdDismissListener {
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
        if (adReady) {
            new ServiceLocator().getAdsProvider().showAd((Activity) owner, AdPlacement.Internal, this::proceed);
        } else {
            proceed();
        }
    }

    @Override
    public void onDismiss() {
        proceed();
    }

    private void proceed() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        if (kind == 3) {
            ((QuotesActivity) owner).openSaveAndShare(path);
        } else if (kind == 20) {
            ((EditImageActivity) owner).onImageSaved(path);
        } else {
            ((VideoEditorActivity) owner).openShareScreen(path);
        }
    }
}
