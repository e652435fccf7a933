package app.applock.handlers;

import android.content.Intent;
import android.view.View;

import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.MainActivity;
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.appLock.AppLockScreenActivity;

public final class AppLockHomeListener implements View.OnClickListener {

    public final AppLockScreenActivity activity;

    public AppLockHomeListener(AppLockScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, MainActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(i);
    }
}
