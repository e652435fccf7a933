/*
 * Gradient row in the style dialog. Tapping it builds a vertical two-color LinearGradient from the
 * row's OptionList and sets it as the text shader of both the dialog's input field and the
 * activity's preview.
 */
package app.quotes;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.bridge.ClickDispatcher;
import app.util.wrapper.OptionList;

import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.QuotesActivity;

import de.hdodenhof.circleimageview.CircleImageView;

public final class GradientSwatchHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
   public final StyleOptionsAdapter adapter;
   public final CircleImageView swatch;

   public GradientSwatchHolder(StyleOptionsAdapter adapter, View view){
      super(view);
      this.adapter = adapter;
      this.swatch = (CircleImageView)view.findViewById(2131362538);
      this.swatch.setOnClickListener(new ClickDispatcher(this, 23));
   }

   @Override
   public void onClick(View view) {
      StyleOptionsAdapter adapter = this.adapter;
      // names must hold at least two color strings that Color.parseColor accepts; only the first
      // two are used.
      String[] gradientColors = ((OptionList)adapter.dialog.gradients.get(this.getAdapterPosition())).names;
      TextStyleDialogFragment dialog = adapter.dialog;
      // The gradient runs from y=0 to y=40. MIRROR repeats it back and forth beyond that range, so
      // text taller than 40 bands between the two colors.
      LinearGradient gradient = new LinearGradient(0.0F, 0.0F, 0.0F, 40.0F, Color.parseColor(gradientColors[0]), Color.parseColor(gradientColors[1]), Shader.TileMode.MIRROR);
      dialog.binding.input.getPaint().setShader(gradient);
      String inputText = dialog.binding.input.getText().toString().trim();
      // Re-setting the trimmed text makes the view redraw with the new shader, since changing the
      // paint directly does not; it also drops leading and trailing spaces. The preview below is
      // refreshed the same way.
      dialog.binding.input.setText(inputText);
      QuotesActivity activity = dialog.activity;
      activity.binding.preview.getPaint().setShader(gradient);
      String previewText = activity.binding.preview.getText().toString().trim();
      activity.binding.preview.setText(previewText);
   }
}
