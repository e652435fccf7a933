package adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.github.siyamed.shapeimageview.ShaderImageView;

/**
 * A row of ImageStripAdapter: the preview and its label. A tap selects the row and tells the
 * adapter's listener.
 */
public final class ImageStripViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ImageStripAdapter adapter;
    public final ShaderImageView image;
    public final TextView label;

    public ImageStripViewHolder(ImageStripAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        image = view.findViewById(R.id.strip_image);
        label = view.findViewById(R.id.strip_label);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int position = getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        adapter.selectedPosition = position;
        adapter.clickListener.onImageClick(position, (FilterItem) adapter.items.get(position));
        adapter.notifyDataSetChanged();
    }
}
