/*
 * Shadow color row in the style dialog. Tapping it records the color in both the dialog and the
 * activity. It then applies a shadow with no offset to the input field and to the preview.
 */
package app.quotes;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.bridge.ClickDispatcher;

import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.QuotesActivity;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ShadowColorHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
   public final StyleOptionsAdapter adapter;
   public final CircleImageView swatch;

   public ShadowColorHolder(StyleOptionsAdapter adapter, View view){
      super(view);
      this.adapter = adapter;
      this.swatch = (CircleImageView)view.findViewById(2131362538);
      this.swatch.setOnClickListener(new ClickDispatcher(this, 24));
   }

   @Override
   public void onClick(View view) {
      StyleOptionsAdapter adapter = this.adapter;
      TextStyleDialogFragment dialog = adapter.dialog;
      String color = (String)dialog.colors.get(this.getAdapterPosition());
      // Stored so that later seek-bar moves in onProgressChanged redraw the input's shadow in this
      // color.
      dialog.shadowColor = color;
      dialog = adapter.dialog;
      // Here the input gets a fixed radius of 10; only the seek bar changes the radius afterwards.
      dialog.binding.input.setShadowLayer(10.0F, 0.0F, 0.0F, Color.parseColor(dialog.shadowColor));
      String inputText = dialog.binding.input.getText().toString().trim();
      dialog.binding.input.setText(inputText);
      QuotesActivity activity = dialog.activity;
      // activity.textColor holds the preview's shadow color. activity.textSize holds its shadow
      // radius, which onProgressChanged last set.
      activity.textColor = dialog.shadowColor;
      activity.binding.preview.setLayerType(1, null);
      activity.binding.preview.setShadowLayer(activity.textSize, 0.0F, 0.0F, Color.parseColor(activity.textColor));
   }
}
