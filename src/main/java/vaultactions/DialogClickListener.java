package vaultactions;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.bridge.DismissDialogClickListener;
import app.lock2.DialogActionListener;

import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.BaseActivity;
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.vault.selectedVault.VaultSelectedAudioActivity;
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.vault.selectedVault.VaultSelectedDocumentActivity;

/**
 * The add button of the vault photo, audio and document screens: asks for the name of a new
 * folder (layout 2131558562) and lets DialogActionListener create it (id 4 photos, 2 audio,
 * 3 documents).
 */
public final class DialogClickListener implements View.OnClickListener {
    public final BaseActivity activity;

    public DialogClickListener(BaseActivity activity) {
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
        if (this.activity instanceof VaultSelectedAudioActivity) {
            button.setOnClickListener(new DialogActionListener(((VaultSelectedAudioActivity) this.activity).adapter, input, dialog, 2));
        } else if (this.activity instanceof VaultSelectedDocumentActivity) {
            button.setOnClickListener(new DialogActionListener(((VaultSelectedDocumentActivity) this.activity).adapter, input, dialog, 3));
        } else {
            button.setOnClickListener(new DialogActionListener(this.activity, input, dialog, 4));
        }
        dialog.show();
    }
}
