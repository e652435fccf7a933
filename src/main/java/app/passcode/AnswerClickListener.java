/*
 * Handles the submit click of a security answer prompt. The trimmed input is compared with the
 * expected answer. On a match, the passcode dialog closes and an alert shows the stored password.
 * A wrong or blank answer only shows a short toast.
 */
package app.passcode;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import gallery.ui.listeners.NoOpClickListener;

public final class AnswerClickListener implements View.OnClickListener {
    public final String expectedAnswer;
    public final EditText answerInput;
    public final PasscodeDialogFragment dialog;

    public AnswerClickListener(PasscodeDialogFragment dialogFragment, EditText editText, String str) {
        dialog = dialogFragment;
        answerInput = editText;
        expectedAnswer = str;
    }

    @Override
    public void onClick(View view) {
        // Input is trimmed first, so " blue " matches an expected "blue", and input made only of
        // spaces counts as empty.
        if (!answerInput.getText().toString().trim().isEmpty()) {
            String ans = answerInput.getText().toString().trim();
            // The comparison is exact and case-sensitive, so "Blue" does not match "blue".
            if (expectedAnswer.equals(ans)) {
                dialog.dialog.dismiss();
                dialog.getClass();
                new AlertDialog.Builder(dialog.getActivity())
                        .setTitle("Woohoo....")
                        .setMessage("Your Password is " + dialog.prefs.getPassword())
                        .setPositiveButton("Done", new NoOpClickListener(4))
                        .show();
            } else {
                Toast.makeText(dialog.getContext(), "Answer not matched", 0).show();
            }
        } else {
            Toast.makeText(dialog.getContext(), "Please enter security answer", 0).show();
        }
    }
}
