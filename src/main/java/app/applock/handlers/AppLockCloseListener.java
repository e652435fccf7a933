package app.applock.handlers;

import android.view.View;

import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.appLock.AppLockActivity;

public final class AppLockCloseListener implements View.OnClickListener {

    public final AppLockActivity activity;

    public AppLockCloseListener(AppLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
