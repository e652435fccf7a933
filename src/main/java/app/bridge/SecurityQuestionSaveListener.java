/*
 * Validates the security question form before saving. A question must be chosen and the answer
 * field must hold non-whitespace text; otherwise a short toast names what is missing. Both values
 * are trimmed and written to the activity's PreferenceStore under "question" and "answer". A
 * PasscodeFragment then opens with the activity as its listener, so the password is set next.
 */
package app.bridge;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.SecurityQuestionActivity;
import com.bramerel.gallery.secret.album.video.status.maker.utils.PreferenceStore;

import app.passcode.PasscodeFragment;

/*
 * Click listener for SecurityQuestionActivity. Mode 0 closes the screen; any
 * other mode stores the chosen question and answer and opens the passcode
 * dialog.
 */
public final class SecurityQuestionSaveListener implements View.OnClickListener {

    /**
     * Zero builds the close-button listener; any other value builds the save listener.
     */
    public final int mode;

    public final SecurityQuestionActivity activity;

    public SecurityQuestionSaveListener(SecurityQuestionActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        SecurityQuestionActivity securityQuestionActivity = this.activity;
        switch (this.mode) {
            case 0: {
                int defaultValue = SecurityQuestionActivity.DEFAULT_VALUE;
                securityQuestionActivity.finish();
                return;
            }
            default: {
                String question = securityQuestionActivity.selectedQuestion;
                // The question is checked before the answer, so with both missing only the
                // question toast appears.
                if (question != null) {
                    // The trim makes whitespace-only answers count as empty; for example, "   "
                    // fails this check.
                    if (!((EditText) securityQuestionActivity.binding.answerEditText).getText().toString().trim().isEmpty()) {
                        PreferenceStore preferenceStore = securityQuestionActivity.preferences;
                        String trimmedQuestion = securityQuestionActivity.selectedQuestion.trim();
                        SharedPreferences.Editor editor = preferenceStore.editor;
                        editor.putString("question", trimmedQuestion);
                        editor.apply();
                        PreferenceStore preferenceStore2 = securityQuestionActivity.preferences;
                        // The answer is read from the field again and trimmed before storing, so "
                        // blue " is saved as "blue".
                        String answerText = ((EditText) securityQuestionActivity.binding.answerEditText).getText().toString();
                        String trimmedAnswer = answerText.trim();
                        SharedPreferences.Editor editor2 = preferenceStore2.editor;
                        editor2.putString("answer", trimmedAnswer);
                        editor2.apply();
                        // Question and answer are stored before the passcode dialog appears, so
                        // they stay saved even if that dialog is dismissed.
                        PasscodeFragment passcodeFragment = new PasscodeFragment();
                        passcodeFragment.listener = securityQuestionActivity;
                        passcodeFragment.show(securityQuestionActivity.getSupportFragmentManager(), "set password");
                        return;
                    }
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(securityQuestionActivity.context, "Please enter your answer..", 0).show();
                    return;
                }
                Toast.makeText(securityQuestionActivity.context, "Please select security question", 0).show();
                return;
            }
        }
    }
}
