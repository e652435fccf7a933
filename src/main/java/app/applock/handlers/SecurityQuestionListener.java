package app.applock.handlers;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.appLock.PatternActivity;

public final class SecurityQuestionListener implements View.OnClickListener {

    public final PatternActivity activity;

    public SecurityQuestionListener(PatternActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PatternActivity act = activity;
        String answer = act.lockSettings.preferences.getString("answer", null);
        View dialogView = act.getLayoutInflater().inflate(R.layout.second_dialog, null);
        Button btn = dialogView.findViewById(R.id.yes_btn);
        EditText edit = dialogView.findViewById(R.id.answerEdit);
        TextView qTxt = dialogView.findViewById(R.id.question_edit2);
        qTxt.setText(act.lockSettings.preferences.getString("question", null));
        btn.setOnClickListener(new SecurityAnswerCheckListener(act, edit, answer));
        act.dialogBuilder = new AlertDialog.Builder(act);
        act.dialogBuilder.setView(dialogView);
        act.dialog = act.dialogBuilder.create();
        act.dialog.show();
    }
}
