package app.lock2;

import android.content.Intent;
import android.view.View;

import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.protect.ChangePasswordActivity;
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.protect.ProtectActivity;

/**
 * The "reset password" row of the protection screen: opens the screen where a new passcode is
 * typed twice (ChangePasswordActivity).
 */
public final class ProtectClickListener implements View.OnClickListener {
    public final ProtectActivity activity;

    public ProtectClickListener(ProtectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity, ChangePasswordActivity.class));
    }
}
