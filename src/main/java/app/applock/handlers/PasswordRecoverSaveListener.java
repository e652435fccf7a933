package app.applock.handlers;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.appLock.AppLockActivity;
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.appLock.PasswordRecoverSetActivity;
import com.bramerel.gallery.secret.album.video.status.maker.utils.PreferenceStore;

public final class PasswordRecoverSaveListener implements View.OnClickListener {

    public final PasswordRecoverSetActivity activity;

    public PasswordRecoverSaveListener(PasswordRecoverSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.questionNumber != 0 && !activity.answerInput.getText().toString().isEmpty()) {
            PreferenceStore ps = activity.settings;
            SharedPreferences.Editor e = ps.editor;
            e.putBoolean("IsPasswordSet", true);
            e.apply();
            PreferenceStore ps2 = activity.settings;
            String answer = activity.answerInput.getText().toString();
            SharedPreferences.Editor e2 = ps2.editor;
            e2.putString("APPLOCKAnswer", answer);
            e2.apply();
            PreferenceStore ps3 = activity.settings;
            int questionNum = activity.questionNumber;
            SharedPreferences.Editor e3 = ps3.editor;
            e3.putInt("APPLOCKQuestionNumber", questionNum);
            e3.apply();
            activity.startActivity(new Intent(activity, AppLockActivity.class));
            activity.finish();
        } else {
            Toast.makeText(activity.getApplicationContext(), "Please select a question and write an answer", Toast.LENGTH_SHORT).show();
        }
    }
}
