/*
 * Handles a tap on a solid-color swatch in the style dialog's color list. It paints that color
 * onto the dialog's input field and onto the activity's preview, in each case as a same-color
 * shader plus a matching text color.
 */
package app.quotes;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.bridge.ClickDispatcher;

import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.QuotesActivity;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ColorSwatchHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
   public final StyleOptionsAdapter adapter;
   public final CircleImageView swatch;

   public ColorSwatchHolder(StyleOptionsAdapter adapter, View view){
      super(view);
      this.adapter = adapter;
      // The same swatch view is later filled with the color by
      // StyleOptionsAdapter.onBindViewHolder.
      this.swatch = (CircleImageView)view.findViewById(2131362538);
      this.swatch.setOnClickListener(new ClickDispatcher(this, 21));
   }

   @Override
   public void onClick(View view) {
      StyleOptionsAdapter adapter = this.adapter;
      // The holder's current adapter position indexes the dialog's colors list; Color.parseColor
      // throws IllegalArgumentException for a string it cannot read.
      String color = (String)adapter.dialog.colors.get(this.getAdapterPosition());
      int startColor = Color.parseColor(color);
      int endColor = Color.parseColor(color);
      Shader.TileMode tileMode;
      Shader.TileMode previewTileMode = tileMode = Shader.TileMode.MIRROR;
      // A gradient whose two ends share one color paints as a solid fill. Setting it replaces any
      // gradient shader an earlier gradient pick left on the paint, which setTextColor alone would
      // not do, because a paint's shader takes precedence over its color.
      Shader gradient = new LinearGradient(0.0F, 0.0F, 0.0F, 40.0F, startColor, endColor, tileMode);
      TextStyleDialogFragment dialog = adapter.dialog;
      dialog.binding.input.getPaint().setShader(gradient);
      dialog.binding.input.setTextColor(Color.parseColor(color));
      QuotesActivity activity = dialog.activity;
      LinearGradient previewGradient = new LinearGradient(0.0F, 0.0F, 0.0F, 40.0F, Color.parseColor(color), Color.parseColor(color), previewTileMode);
      activity.binding.preview.getPaint().setShader(previewGradient);
      activity.binding.preview.setTextColor(Color.parseColor(color));
   }
}
