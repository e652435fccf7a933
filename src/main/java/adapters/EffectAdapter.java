package adapters;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import W6.ColorPalette;
import app.brush.MagicBrushView;

/**
 * The colour list of the paint brush: a swatch per palette colour. A tap makes it the brush
 * colour of the brush view.
 */
public final class EffectAdapter extends RecyclerView.Adapter<EffectAdapter.SwatchHolder> {
    public final List<String> colors = ColorPalette.getColors();
    public final MagicBrushView brushView;
    public int selectedIndex;

    public EffectAdapter(MagicBrushView brushView) {
        this.brushView = brushView;
    }

    public static final class SwatchHolder extends RecyclerView.ViewHolder {
        public final View swatch;

        public SwatchHolder(View swatch) {
            super(swatch);
            this.swatch = swatch;
        }
    }

    @Override
    public SwatchHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View swatch = new View(parent.getContext());
        int size = (int) (40 * parent.getResources().getDisplayMetrics().density);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        params.setMargins(size / 8, size / 8, size / 8, size / 8);
        swatch.setLayoutParams(params);
        return new SwatchHolder(swatch);
    }

    @Override
    public void onBindViewHolder(SwatchHolder holder, int position) {
        int color = Color.parseColor(colors.get(position));
        holder.swatch.setBackgroundColor(color);
        holder.swatch.setAlpha(position == selectedIndex ? 1.0f : 0.6f);
        holder.swatch.setOnClickListener((View v) -> {
            selectedIndex = holder.getAdapterPosition();
            brushView.setBrushColor(Color.parseColor(colors.get(selectedIndex)));
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }
}
