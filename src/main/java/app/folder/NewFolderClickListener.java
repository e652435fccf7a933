/*
 * Hides the selection into the folder name typed in FolderChooser's input, then closes the chooser
 * dialog.
 */
package app.folder;

import android.view.View;
import android.widget.Toast;

// Hides the selection into the folder typed in the chooser dialog.
public final class NewFolderClickListener implements View.OnClickListener {

    public final FolderChooser chooser;

    public NewFolderClickListener(FolderChooser chooser) {
        this.chooser = chooser;
    }

    @Override
    public void onClick(View view) {
        // Input made only of spaces counts as empty; it shows a toast and leaves the dialog open.
        if (!chooser.newFolderInput.getText().toString().trim().isEmpty()) {
            FolderChooser.hideSelected(chooser, chooser.newFolderInput.getText().toString().trim());
            chooser.dialog.dismiss();
        } else {
            Toast.makeText(chooser.context, "Please enter folder name", Toast.LENGTH_SHORT).show();
        }
    }
}
