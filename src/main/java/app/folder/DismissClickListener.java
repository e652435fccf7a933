/*
 * Closes the dialog stored on the given SortDialog; a click before showSortDialog has assigned
 * that dialog finds the field null.
 */
package app.folder;

import android.app.AlertDialog;
import android.view.View;


// Dismisses the dialog kept in the holder.
public final class DismissClickListener implements View.OnClickListener {

    public final SortDialog dialogHolder;

    public DismissClickListener(SortDialog dialogHolder) {
        this.dialogHolder = dialogHolder;
    }

    @Override
    public void onClick(View view) {
        ((AlertDialog) dialogHolder.dialog).dismiss();
    }
}
