/*
 * Click listener that dismisses the given quotes dialog when its view is tapped.
 */
package app.quotes;

import android.view.View;

public final class QuotesDismissClickListener implements View.OnClickListener {
   public final QuotesDialogFragment dialog;

   public QuotesDismissClickListener(QuotesDialogFragment dialog){
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      this.dialog.dismiss();
   }
}
