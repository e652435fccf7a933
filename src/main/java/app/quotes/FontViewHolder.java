/*
 * Font row in the style dialog. Tapping it loads the chosen font file from the app's assets and
 * applies the typeface to both the dialog's input field and the activity's preview.
 */
package app.quotes;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.bridge.ClickDispatcher;

public final class FontViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
   public final StyleOptionsAdapter adapter;
   public final TextView label;

   public FontViewHolder(StyleOptionsAdapter adapter, View view){
      super(view);
      this.adapter = adapter;
      this.label = (TextView)view.findViewById(2131363271);
      this.label.setOnClickListener(new ClickDispatcher(this, 22));
   }

   @Override
   public void onClick(View view) {
      StyleOptionsAdapter adapter = this.adapter;
      Context context = adapter.dialog.getActivity();
      TextStyleDialogFragment dialog = adapter.dialog;
      String fontName = (String)dialog.fonts.get(this.getAdapterPosition());
      // Each list entry is a file name under the assets fonts folder, so "serif.ttf" opens
      // "fonts/serif.ttf"; createFromAsset throws if that file is missing. The new typeface
      // carries no bold or italic style, and the dialog's bold and italic flags are left as they
      // were.
      Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName);
      dialog.binding.input.setTypeface(typeface);
      dialog.activity.binding.preview.setTypeface(typeface);
   }
}
