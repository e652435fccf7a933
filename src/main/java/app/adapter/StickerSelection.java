package app.adapter;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.gallery.secret.album.video.status.maker.R;

import java.util.ArrayList;
import java.util.List;

import adjust.StickerFrame;

/**
 * Written from its callers: a horizontal list with one chosen row. For the photos-to-video screen
 * the items are frame drawables (ids; -1 for no frame) and a tap goes to ThumbnailClickListener,
 * which moves selectedPosition; for the photo editor the items are its adjust filters
 * (StickerFrame) and a tap makes the row selectedIndex.
 */
public final class StickerSelection extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Object activity;
    public final Object items;
    public int selectedPosition;
    public int selectedIndex;

    public StickerSelection(Activity activity, List items) {
        this.activity = activity;
        this.items = items instanceof ArrayList ? items : new ArrayList(items);
    }

    @Override
    public int getItemCount() {
        return ((ArrayList) items).size();
    }

    @Override
    public int getItemViewType(int position) {
        return ((ArrayList) items).get(position) instanceof StickerFrame ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int size = Math.round(64 * parent.getResources().getDisplayMetrics().density);
        if (viewType == 1) {
            TextView label = new TextView(parent.getContext());
            label.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, size));
            label.setPadding(size / 4, 0, size / 4, 0);
            label.setGravity(android.view.Gravity.CENTER);
            return new RecyclerView.ViewHolder(label) {
            };
        }
        ImageView image = new ImageView(parent.getContext());
        image.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new RecyclerView.ViewHolder(image) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = ((ArrayList) items).get(position);
        if (item instanceof StickerFrame) {
            TextView label = (TextView) holder.itemView;
            label.setText(((StickerFrame) item).name);
            // The chosen adjustment as the editor's tabs show theirs: white on the tab shape, the others grey.
            boolean chosen = position == selectedIndex;
            label.setTextColor(ContextCompat.getColor(label.getContext(), chosen ? R.color.white : R.color.tab_text));
            label.setBackgroundResource(chosen ? R.drawable.bottom_tab_selected : 0);
            label.setOnClickListener(v -> {
                int old = selectedIndex;
                selectedIndex = holder.getBindingAdapterPosition();
                notifyItemChanged(old);
                notifyItemChanged(selectedIndex);
            });
            return;
        }
        int resId = (Integer) item;
        ImageView image = (ImageView) holder.itemView;
        if (resId == -1) {
            image.setImageDrawable(null);
        } else {
            image.setImageResource(resId);
        }
        image.setSelected(position == selectedPosition);
        image.setOnClickListener(new ThumbnailClickListener(this, resId, position));
    }
}
