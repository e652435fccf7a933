/*
 * Adapter for the quotes dialog's two lists; its own viewType, fixed at construction, picks the
 * data and the row type. With 0 it shows the dialog's titles in QuoteViewHolder rows and
 * highlights the selected one; any other value shows the dialog's quotes in QuoteViewHolder2 rows.
 * Counting, creation and binding all switch on that same final field, so the cast in
 * onBindViewHolder matches the holder that onCreateViewHolder made.
 */
package app.quotes;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import android.view.LayoutInflater;

public final class QuoteListAdapter extends RecyclerView.Adapter {
   public final QuotesDialogFragment dialog;
   public final int viewType;

   public QuoteListAdapter(QuotesDialogFragment dialog,int viewType) {
      this.viewType = viewType;
      this.dialog = dialog;
   }

   /**
    * A list that is still null counts as empty, so the RecyclerView can be attached before the
    * dialog fills it.
    */
   @Override
   public final int getItemCount() {
      ArrayList<String> seq;
      switch(this.viewType) {
         case 0:
            seq = this.dialog.titles;
            return seq == null ? 0 : seq.size();

         default:
               seq = this.dialog.quotes;
               return seq == null ? 0 : seq.size();
      }
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      switch(this.viewType) {
         case 0:
            QuoteViewHolder quoteHolder = (QuoteViewHolder)holder;
            quoteHolder.quoteView.setText((CharSequence)this.dialog.titles.get(position));
            // selectedPosition is a static field of QuotesDialogFragment. With it at 2, row 2
            // takes the selected text color and background and every other row the normal ones.
            // Both branches set both properties, because a recycled row would otherwise keep its
            // previous highlight.
            int selectedIndex = QuotesDialogFragment.selectedPosition;
            View cardLayout = quoteHolder.cardLayout;
            TextView quoteView = quoteHolder.quoteView;
            QuoteListAdapter adapter = quoteHolder.adapter;
            if (selectedIndex == position) {
               quoteView.setTextColor(adapter.dialog.selectedTextColor);
               cardLayout.setBackgroundResource(adapter.dialog.selectedBackground);
            } else {
               quoteView.setTextColor(adapter.dialog.normalTextColor);
               cardLayout.setBackgroundResource(adapter.dialog.normalBackground);
            }
         break;
         default:
               QuoteViewHolder2 labelHolder = (QuoteViewHolder2)holder;
               labelHolder.label.setText((CharSequence)this.dialog.quotes.get(position));
      }
   }

   /**
    * The viewType parameter is not read; getItemViewType is not overridden, and this.viewType
    * picks the layout instead.
    */
   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view;
      switch(this.viewType) {
         case 0:
            view = LayoutInflater.from(parent.getContext()).inflate(2131558624, parent, false);
            QuoteViewHolder quoteHolder = new QuoteViewHolder(this, view);
            return quoteHolder;

         default:
            view = LayoutInflater.from(parent.getContext()).inflate(2131558625, parent, false);
            QuoteViewHolder2 labelHolder = new QuoteViewHolder2(this, view);
            return labelHolder;
      }
   }
}
