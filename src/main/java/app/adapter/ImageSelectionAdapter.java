/*
 * Drives a grid of the images queued in the shared PhotoApp instance, loading each thumbnail with
 * Glide into a GridImageViewHolder. Unless limited is set, 20 extra invisible cells follow the
 * queue; getItemViewType marks them as type 1 and binding hides them. Each visible cell's badge
 * gets a DeselectImageClickListener that removes that image. When callback is set, the listener
 * uses it to refresh the owning activity.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.cache.TypedDelegate;
import app.gallery.data.ImageData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bramerel.gallery.secret.album.video.status.maker.PhotoApp;
import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.bramerel.gallery.secret.album.video.status.maker.photovideostatus.activity.ImageSelectionActivity;

import java.util.ArrayList;

public final class ImageSelectionAdapter extends RecyclerView.Adapter {
    /**
     * Optional. When it is null, deselecting an image refreshes only this adapter.
     */
    public TypedDelegate callback;
    public final ImageSelectionActivity activity;
    public final PhotoApp app;
    public final RequestManager imageLoader;
    public final LayoutInflater inflater;
    /**
     * When true, the grid shows exactly the queue with no padding cells.
     */
    public boolean limited = false;

    public ImageSelectionAdapter(ImageSelectionActivity imageSelectionActivity) {
        this.activity = imageSelectionActivity;
        this.app = PhotoApp.instance;
        this.inflater = LayoutInflater.from(imageSelectionActivity);
        this.imageLoader = Glide.with(imageSelectionActivity);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        ArrayList<ImageData> arrayList = this.app.queue;
        if (this.limited) {
            return arrayList.size();
        }
        // Adds 20 placeholder cells. A queue of 5 gives 25 items, and positions 5 to 24 are
        // placeholders.
        return arrayList.size() + 20;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int i) {
        super.getItemViewType(i);
        // Type 0 is a real queued image and type 1 a padding cell. With a queue of 5, position 4
        // is type 0 and position 5 is type 1.
        return (this.limited || i < this.app.queue.size()) ? 0 : 1;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        GridImageViewHolder gridImageViewHolder = (GridImageViewHolder) viewHolder;
        int itemViewType = getItemViewType(i);
        boolean hideBadge = true;
        if (itemViewType == 1) {
            // Padding cells are made INVISIBLE, so they keep their space in the grid, and they get
            // no image or listener.
            gridImageViewHolder.root.setVisibility(4);
            return;
        }
        gridImageViewHolder.root.setVisibility(0);
        PhotoApp photoApp = this.app;
        ArrayList<ImageData> arrayList = photoApp.queue;
        // If the queue has shrunk below this position, an empty ImageData stands in rather than
        // indexing past the end.
        ImageData imageData = arrayList.size() <= i ? new ImageData() : arrayList.get(i);
        this.imageLoader.load(imageData.imagePath).into(gridImageViewHolder.thumbnail);
        // The badge is hidden only in edit mode with 3 or fewer queued images, so those last
        // images cannot be removed from this grid.
        if (photoApp.queue.size() > 3 || !this.activity.isEditMode) {
            hideBadge = false;
        }
        ImageView imageView = gridImageViewHolder.badge;
        if (hideBadge) {
            imageView.setVisibility(8);
        } else {
            imageView.setVisibility(0);
        }
        imageView.setOnClickListener(new DeselectImageClickListener(this, imageData, i));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = this.inflater.inflate(R.layout.grid_image_item, viewGroup, false);
        GridImageViewHolder gridImageViewHolder = new GridImageViewHolder(inflate);
        if (getItemViewType(i) == 1) {
            inflate.setVisibility(4);
        } else {
            inflate.setVisibility(0);
        }
        return gridImageViewHolder;
    }
}
