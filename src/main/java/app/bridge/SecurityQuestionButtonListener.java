/*
 * Holds only the activity reference, so one instance can serve several views, and each of them
 * triggers the same screenshot share.
 */
package app.bridge;

import android.view.View;

import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.SecurityQuestionActivity;

/**
 * Forwards every click to shareScreenshot; the clicked view is not checked.
 */
public final class SecurityQuestionButtonListener implements View.OnClickListener {

    public final SecurityQuestionActivity activity;

    public SecurityQuestionButtonListener(SecurityQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int defaultValue = SecurityQuestionActivity.DEFAULT_VALUE;
        activity.shareScreenshot();
    }
}
