package app.applock.handlers;

import android.view.View;

import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.appLock.PatternActivity;

public final class PatternBackListener implements View.OnClickListener {

    public final PatternActivity activity;

    public PatternBackListener(PatternActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
