/*
 * Click listener that closes the given text style dialog; onCreateView attaches it to the preview
 * view.
 */
package app.quotes;

import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
   public final TextStyleDialogFragment dialog;

   public DialogDismissListener(TextStyleDialogFragment dialog){
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      this.dialog.dismiss();
   }
}
