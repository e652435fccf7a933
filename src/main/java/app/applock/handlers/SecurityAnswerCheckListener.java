package app.applock.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.appLock.PatternActivity;
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.appLock.PatternResetActivity;

public final class SecurityAnswerCheckListener implements View.OnClickListener {

    public final PatternActivity activity;
    public final EditText answerInput;
    public final String expectedAnswer;

    public SecurityAnswerCheckListener(PatternActivity activity, EditText answerInput, String expectedAnswer) {
        this.activity = activity;
        this.answerInput = answerInput;
        this.expectedAnswer = expectedAnswer;
    }

    @Override
    public void onClick(View v) {
        if (answerInput.getText().toString().trim().isEmpty()) {
            Toast.makeText(activity.context, "Please enter security answer", Toast.LENGTH_SHORT).show();
            return;
        }

        String entered = answerInput.getText().toString().trim();
        if (expectedAnswer.equals(entered)) {
            activity.dialog.dismiss();
            activity.startActivity(new Intent(activity.context, PatternResetActivity.class));
        } else {
            Toast.makeText(activity.context, "Answer not matched", Toast.LENGTH_SHORT).show();
        }
    }
}
