/*
 * Click listener that dismisses the text style dialog; onCreateView attaches it to the image in
 * adjustment_layout.
 */
package app.quotes;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
   public final TextStyleDialogFragment dialog;

   public DismissClickListener(TextStyleDialogFragment dialog){
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      this.dialog.dismiss();
   }
}
