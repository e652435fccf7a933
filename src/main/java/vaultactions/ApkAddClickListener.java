package vaultactions;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.bridge.DismissDialogClickListener;

import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.vault.ListActivityApk;
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.vault.selectedVault.VaultSelectedApkActivity;
import com.bramerel.gallery.secret.album.video.status.maker.utils.BackupPreferenceKeys;

import java.io.File;

/**
 * The add button of the vault's APK screen: asks for the name of a new folder (the same dialog,
 * layout 2131558562, as the other vault screens' DialogClickListener), creates it in the APK vault
 * and opens it, where APKs are added to it. The screen lists only folders that hold files, so the
 * new folder shows there once it has one.
 */
public final class ApkAddClickListener implements View.OnClickListener {
    public final VaultSelectedApkActivity activity;

    public ApkAddClickListener(VaultSelectedApkActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = new Dialog(this.activity, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.getWindow().setLayout(-1, -1);
        dialog.setContentView(2131558562);
        LinearLayout background = dialog.findViewById(2131362730);
        EditText input = dialog.findViewById(2131362435);
        Button button = dialog.findViewById(2131362064);
        background.setOnClickListener(new DismissDialogClickListener(dialog, 3));
        button.setOnClickListener(v -> {
            String name = input.getText().toString().trim();
            if (name.length() == 0) {
                input.setError("Empty!");
                return;
            }
            File folder = new File(BackupPreferenceKeys.apkDir + "/" + name + "/");
            if (!folder.exists()) {
                folder.mkdirs();
            }
            dialog.dismiss();
            Intent intent = new Intent(activity, ListActivityApk.class);
            intent.putExtra("type", "apk");
            intent.putExtra("path", folder.getPath());
            intent.putExtra("name", name);
            activity.startActivity(intent);
        });
        dialog.show();
    }
}
