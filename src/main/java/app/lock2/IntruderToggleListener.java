package app.lock2;

import android.Manifest;
import android.content.pm.PackageManager;
import android.widget.CompoundButton;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.protect.ProtectActivity;

/**
 * The intruder switch of the protection screen. Turning it on needs the camera: without the
 * permission it is asked for (request code 1) and ProtectActivity.onRequestPermissionsResult stores
 * the answer; turning it off clears "IsintruderEnabled".
 */
public final class IntruderToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final ProtectActivity activity;
    public final int mode;

    public IntruderToggleListener(ProtectActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        if (checked && ContextCompat.checkSelfPermission(this.activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            button.setChecked(false);
            ActivityCompat.requestPermissions(this.activity, new String[]{Manifest.permission.CAMERA}, 1);
            return;
        }
        this.activity.appLockPrefs.editor.putBoolean("IsintruderEnabled", checked).apply();
    }
}
