/*
 * Click handler that starts a new EditImageTask2 for the deform editor, passing 0 as the task's
 * second constructor argument. A fresh task is built on each click.
 */
package app.deform;

import android.view.View;

import app.editor.task.EditImageTask2;

public final class StartTaskClickListener implements View.OnClickListener {

    public final EditDeformFragment editorDialog;

    public StartTaskClickListener(EditDeformFragment editorDialog) {
        this.editorDialog = editorDialog;
    }

    @Override
    public void onClick(View view) {
        new EditImageTask2(this.editorDialog, 0).execute(new Void[0]);
    }
}
