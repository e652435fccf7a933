package app.applock.handlers;

import android.view.View;

import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.appLock.PatternResetActivity;

public final class PatternRedrawListener implements View.OnClickListener {

    public final PatternResetActivity activity;

    public PatternRedrawListener(PatternResetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PatternResetActivity act = activity;
        act.firstStep = true;
        act.confirmed = false;
        act.statusText.setText("Draw Pattern");
        act.resetButton.setEnabled(false);
        act.confirmButton.setEnabled(false);
    }
}
