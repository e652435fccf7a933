package adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.gallery.secret.album.video.status.maker.R;

import java.util.ArrayList;
import java.util.Arrays;

import app.brush.MagicBrushView;
import app.brush.StampBitmapCache;

/**
 * The magic-brush list of the photo editor: each brush is a StampBitmapCache (its icon and the
 * stamps it scatters along a stroke). A tap makes it the brush view's current magic brush. The
 * brushes' own art is not in the tree: they stamp the plain shapes.
 */
public final class MagicBrushAdapter extends RecyclerView.Adapter<MagicBrushAdapter.BrushHolder> {
    /** The brushes loaded last. */
    public static ArrayList<StampBitmapCache> entries = new ArrayList<>();

    public final ArrayList<StampBitmapCache> brushes;
    public final MagicBrushView brushView;
    public int selectedIndex;

    public MagicBrushAdapter(Context context, MagicBrushView brushView) {
        this.brushes = loadBrushes(context);
        this.brushView = brushView;
    }

    public static ArrayList<StampBitmapCache> loadBrushes(Context context) {
        ArrayList<StampBitmapCache> list = new ArrayList<>();
        list.add(new StampBitmapCache(context, R.drawable.splash_shape_circle,
                new ArrayList<>(Arrays.asList(R.drawable.splash_shape_circle))));
        list.add(new StampBitmapCache(context, R.drawable.splash_shape_square,
                new ArrayList<>(Arrays.asList(R.drawable.splash_shape_square))));
        list.add(new StampBitmapCache(context, R.drawable.selected_dot,
                new ArrayList<>(Arrays.asList(R.drawable.splash_shape_circle, R.drawable.splash_shape_square))));
        entries = list;
        return list;
    }

    public static final class BrushHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;

        public BrushHolder(ImageView icon) {
            super(icon);
            this.icon = icon;
        }
    }

    @Override
    public BrushHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView icon = new ImageView(parent.getContext());
        int size = (int) (48 * parent.getResources().getDisplayMetrics().density);
        icon.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        icon.setPadding(size / 6, size / 6, size / 6, size / 6);
        return new BrushHolder(icon);
    }

    @Override
    public void onBindViewHolder(BrushHolder holder, int position) {
        StampBitmapCache brush = brushes.get(position);
        holder.icon.setImageResource(brush.brushId);
        holder.icon.setBackgroundColor(position == selectedIndex ? Color.DKGRAY : Color.TRANSPARENT);
        holder.icon.setOnClickListener((View v) -> {
            selectedIndex = holder.getAdapterPosition();
            brushView.setCurrentMagicBrush(brushes.get(selectedIndex));
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return brushes.size();
    }
}
