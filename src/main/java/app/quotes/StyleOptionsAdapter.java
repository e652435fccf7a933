package app.quotes;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.x_2;

import app.util.wrapper.OptionList;

import java.util.ArrayList;

import viewutil.PathUtils;

// viewType 0: text colors, 1: fonts, 2: gradients, otherwise: shadow colors
public final class StyleOptionsAdapter extends RecyclerView.Adapter {
   /**
    * Fixed at construction, so one adapter instance only ever creates and binds a single kind of
    * holder.
    */
   public final int viewType;
   public final TextStyleDialogFragment dialog;

   public StyleOptionsAdapter(TextStyleDialogFragment dialog, int viewType){
      this.viewType = viewType;
      this.dialog = dialog;
   }

   /**
    * The font and gradient lists report zero items while null. The color list is read without a
    * check, so it must be set before any color or shadow adapter is measured.
    */
   @Override
   public final int getItemCount() {
      TextStyleDialogFragment fragment;
      switch(this.viewType) {
         case 0:
            fragment = this.dialog;
            return fragment.colors.size();
         case 1:
            fragment = this.dialog;
            ArrayList fontList = fragment.fonts;
            if (fontList == null) {
               return 0;
            } else {
               return fontList.size();
            }
         case 2:
            fragment = this.dialog;
            ArrayList gradientList = fragment.gradients;
            if (gradientList == null) {
               return 0;
            } else {
               return gradientList.size();
            }
         // Type 3 and every higher value show the shared color list as shadow swatches.
         case 3:
            fragment = this.dialog;
            return fragment.colors.size();
         default:
            fragment = this.dialog;
            return fragment.colors.size();
      }
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      switch(this.viewType) {
         case 0:
            ColorSwatchHolder colorHolder = (ColorSwatchHolder)holder;
            TextStyleDialogFragment colorFragment = this.dialog;
            String color = (String)colorFragment.colors.get(position);
            ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(color));
            colorHolder.swatch.setImageDrawable(colorDrawable);
            break;
         case 1:
            FontViewHolder fontHolder = (FontViewHolder)holder;
            TextStyleDialogFragment fontFragment = this.dialog;
            // This is the same font name that FontViewHolder later loads from the fonts/ asset
            // folder.
            x_2.E(fontFragment.getActivity(), fontHolder.label, (String)fontFragment.fonts.get(position));
            break;
         case 2:
            GradientSwatchHolder gradientHolder = (GradientSwatchHolder)holder;
            TextStyleDialogFragment gradientFragment = this.dialog;
            Resources resources = gradientFragment.getResources();
            // The entry's count field is used as a drawable resource id for the swatch background.
            Drawable gradientDrawable = resources.getDrawable(((OptionList)gradientFragment.gradients.get(position)).count);
            gradientHolder.swatch.setBackground(gradientDrawable);
            break;
         default:
            ShadowColorHolder shadowHolder = (ShadowColorHolder)holder;
            TextStyleDialogFragment shadowFragment = this.dialog;
            String shadowColor = (String)shadowFragment.colors.get(position);
            ColorDrawable shadowDrawable = new ColorDrawable(Color.parseColor(shadowColor));
            shadowHolder.swatch.setImageDrawable(shadowDrawable);
            break;
      }

   }

   /**
    * The layout is chosen by this adapter's own viewType field, not the parameter. Color and
    * shadow swatches share one layout but get different holders, so their taps do different
    * things.
    */
   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view;
      switch(this.viewType) {
         case 0:
            view = PathUtils.inflate(parent, 2131558751, parent, false);
            return new ColorSwatchHolder(this, view);
         case 1:
            view = PathUtils.inflate(parent, 2131558605, parent, false);
            return new FontViewHolder(this, view);
         case 2:
            view = PathUtils.inflate(parent, 2131558752, parent, false);
            return new GradientSwatchHolder(this, view);
         default:
            view = PathUtils.inflate(parent, 2131558751, parent, false);
            return new ShadowColorHolder(this, view);
      }
   }
}
