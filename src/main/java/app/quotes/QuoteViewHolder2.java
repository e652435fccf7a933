/*
 * Quote row in the quotes dialog. Tapping it copies that quote into the activity's preview and
 * then closes the dialog.
 */
package app.quotes;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.bridge.ClickDispatcher;

import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.QuotesActivity;

public final class QuoteViewHolder2 extends RecyclerView.ViewHolder implements View.OnClickListener {
   public final QuoteListAdapter adapter;
   public final TextView label;

   public QuoteViewHolder2(QuoteListAdapter adapter, View view) {
      super(view);
      this.adapter = adapter;
      this.label = (TextView)view.findViewById(2131363271);
      this.label.setOnClickListener(new ClickDispatcher(this, 26));
   }

   @Override
   public void onClick(View view) {
      QuoteListAdapter adapter = this.adapter;
      QuotesDialogFragment dialog = adapter.dialog;
      QuotesActivity activity = dialog.activity;
      // The tapped row's adapter position indexes the dialog's quotes list, the same list the
      // adapter binds from, so the text shown in the row is the text copied.
      String text = (String)dialog.quotes.get(this.getAdapterPosition());
      activity.binding.preview.setText(text);
      adapter.dialog.dismiss();
   }
}
