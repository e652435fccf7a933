/*
 * Closes the boob-mode first-use hint and stores first_boob as false, which stops
 * ToolbarClickListener from showing this hint again on later clicks.
 */
package app.deform;

import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class BoobHintDismissListener implements View.OnClickListener {

    public final AlertDialog alertDialog;

    public final EditDeformFragment editorDialog;

    public BoobHintDismissListener(EditDeformFragment editorDialog, AlertDialog alertDialog) {
        this.editorDialog = editorDialog;
        this.alertDialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        this.alertDialog.dismiss();
        // apply saves the change in the background. ToolbarClickListener reads first_boob with a
        // default of true, so the hint keeps appearing until this handler has run.
        SharedPreferences.Editor edit = this.editorDialog.getContext().getSharedPreferences("PHOTO_EDITOR_PRO_2019", 0).edit();
        edit.putBoolean("first_boob", false);
        edit.apply();
    }
}
