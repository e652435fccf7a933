/*
 * Stores the spinner position chosen on one of three security-question screens into that screen's
 * field, with the mode fixed at construction deciding which. Mode 0 stores the question text,
 * looked up in the activity's questions list. Mode 1 and any other value store only the position.
 * Clearing the selection changes nothing, so the last stored value stays.
 */
package app.bridge;

import android.view.View;
import android.widget.AdapterView;

import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.BaseActivity;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.SecurityQuestionActivity;
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.appLock.PasswordRecoverSetActivity;
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.appLock.PasswordRecoveryActivity;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {

    /**
     * Must match the activity's runtime type, or the cast throws ClassCastException. Use 0 for
     * SecurityQuestionActivity, 1 for PasswordRecoverSetActivity and anything else for
     * PasswordRecoveryActivity.
     */
    public final int mode;
    public final BaseActivity activity;

    public SpinnerSelectionListener(BaseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    private final void onNothingSelectedQuestion(AdapterView parent) {
    }

    private final void onNothingSelectedRecoverSet(AdapterView parent) {
    }

    private final void onNothingSelectedRecovery(AdapterView parent) {
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        switch (this.mode) {
            case 0: {
                SecurityQuestionActivity activity = (SecurityQuestionActivity) this.activity;
                // The stored string is the questions entry at the same index as the chosen spinner
                // row.
                activity.selectedQuestion = (String) activity.questions.get(position);
                return;
            }
            case 1: {
                ((PasswordRecoverSetActivity) this.activity).questionNumber = position;
                return;
            }
            default: {
                ((PasswordRecoveryActivity) this.activity).selectedQuestionIndex = position;
                return;
            }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
        int mode = this.mode;
    }
}
