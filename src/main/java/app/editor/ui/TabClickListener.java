package app.editor.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.gallery.secret.album.video.status.maker.R;

import java.util.List;

/**
 * The shape list of the colour-splash screen: one ShapeViewHolder per ShapeItem; the selected one
 * is framed. A tap (ShapeViewHolder) sets the shape on the listener's splash view.
 */
public final class TabClickListener extends RecyclerView.Adapter<ShapeViewHolder> {
    public final List<ShapeItem> items;
    public final Object listener;
    public int selectedIndex;

    public TabClickListener(List<ShapeItem> items, Object listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public ShapeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_splash_shape, parent, false);
        return new ShapeViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(ShapeViewHolder holder, int position) {
        ShapeItem item = items.get(position);
        holder.shapeImage.setImageDrawable(item.shape.drawable);
        holder.itemView.setBackgroundResource(position == selectedIndex ? R.drawable.splash_shape_selected : 0);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
