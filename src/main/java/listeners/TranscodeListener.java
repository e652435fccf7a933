package listeners;

import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Told when a filtered-video transcode fails. fragment is the progress dialog that the transcode
 * runs behind (the success path reads it too); on failure it is closed and the user told.
 */
public class TranscodeListener {
    public final Object fragment;

    public TranscodeListener(Object fragment) {
        this.fragment = fragment;
    }

    /** Shows the fraction done (0 to 1) on the dialog's progress bar. */
    public void onProgress(double progress) {
        if (fragment instanceof DialogFragment) {
            DialogFragment dialog = (DialogFragment) fragment;
            FragmentActivity activity = dialog.getActivity();
            android.view.View root = dialog.getView();
            if (activity != null && root != null) {
                android.widget.ProgressBar bar = root.findViewById(app.R.id.progressBar);
                if (bar != null) {
                    activity.runOnUiThread(() -> bar.setProgress((int) (progress * 100)));
                }
            }
        }
    }

    public void onFailed(Exception exception) {
        exception.printStackTrace();
        if (fragment instanceof DialogFragment) {
            DialogFragment dialog = (DialogFragment) fragment;
            FragmentActivity activity = dialog.getActivity();
            if (activity != null) {
                activity.runOnUiThread(() -> {
                    dialog.dismissAllowingStateLoss();
                    Toast.makeText(activity, "Failed to process video.", Toast.LENGTH_SHORT).show();
                });
            }
        }
    }
}
