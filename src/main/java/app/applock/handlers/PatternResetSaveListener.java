package app.applock.handlers;

import android.content.SharedPreferences;
import android.view.View;

import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.appLock.PatternResetActivity;
import com.bramerel.gallery.secret.album.video.status.maker.utils.PreferenceStore;

public final class PatternResetSaveListener implements View.OnClickListener {

    public final PatternResetActivity activity;

    public PatternResetSaveListener(PatternResetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PatternResetActivity act = activity;
        PreferenceStore ps = act.lockSettings;
        SharedPreferences.Editor e = ps.editor;
        e.putBoolean("IsPasswordSet", true);
        e.apply();

        PreferenceStore ps2 = act.lockSettings;
        String pwd = act.pendingPattern;
        SharedPreferences.Editor e2 = ps2.editor;
        e2.putString("APPLOCKPASSWORD", pwd);
        e2.apply();

        PreferenceStore ps3 = act.lockSettings;
        SharedPreferences.Editor e3 = ps3.editor;
        e3.putInt("AppLockType", 2);
        e3.apply();

        act.finish();
    }
}
