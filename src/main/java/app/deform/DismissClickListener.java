/*
 * Click handler that dismisses the deform editor fragment it was built with, whatever view it is
 * attached to.
 */
package app.deform;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {

    public final EditDeformFragment editorDialog;

    public DismissClickListener(EditDeformFragment editorDialog) {
        this.editorDialog = editorDialog;
    }

    @Override
    public void onClick(View view) {
        this.editorDialog.dismiss();
    }
}
