/*
 * RecyclerView adapter that shows a list of PhotoDetails as equal-size square cells. The
 * constructor builds one ConstraintLayout.LayoutParams of imageSize by imageSize that every bound
 * cell reuses, and starts an ad load through a ServiceLocator. setItems swaps the whole list and
 * redraws. onCreateViewHolder inflates a data-binding item, and onBindViewHolder assigns the
 * model, marks it dirty and runs the bindings at once.
 */
package app.gallery2;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.request.RequestOptions;

import app.analytics.ServiceLocator;

import app.databinding.VideoItemBinding2;

import app.ads.AdPlacement;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails;
import com.bramerel.gallery.secret.album.video.status.maker.ui.gallery.photos.PhotosByFolderActivity;

import java.util.ArrayList;
import java.util.List;

public final class PhotoGridAdapter extends RecyclerView.Adapter {

    static {
        RequestOptions requestOptions =
                (RequestOptions) new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
    }
    public List items;
    public androidx.constraintlayout.widget.ConstraintLayout.LayoutParams itemLayoutParams;
    public final PhotosByFolderActivity owner;
    public final PhotosByFolderActivity activity;
    public final ServiceLocator imageLoader;
    public boolean isSelectionEnabled = false;
    public PhotoGridAdapter(
            PhotosByFolderActivity activity,
            PhotosByFolderActivity owner,
            int imageSize) {
        this.activity = activity;
        this.owner = owner;
        this.items = new ArrayList();
        // All cells share this one params instance, so a different imageSize needs a new adapter.
        itemLayoutParams = new androidx.constraintlayout.widget.ConstraintLayout.LayoutParams(
                imageSize,
                imageSize);
        imageLoader = new ServiceLocator();
        // Asks for an Internal-placement ad with a null second argument as soon as the adapter is
        // built.
        imageLoader.getAdsProvider().load(
                AdPlacement.Internal,
                null);
    }
    /**
     * Replaces the backing list and notifies the adapter so the grid repaints.
     */
    public final void setItems(List newItems) {
        this.items = newItems;
        // notifyDataSetChanged redraws every row, since no difference between the old and new
        // lists is computed.
        notifyDataSetChanged();
    }

    @Override
    public final RecyclerView.ViewHolder
    onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int initFlag = VideoItemBinding2.DEFAULT_POSITION;
        // attachToRoot=false: the RecyclerView decides where item views are attached.
        VideoItemBinding2 binding = (VideoItemBinding2) DataBindingUtil.inflate(
                inflater,
                2131558621,
                parent,
                false);
        // The holder keeps a reference to this adapter, which onBindViewHolder uses to reach the
        // shared layout params.
        return new PhotoFolderViewHolder(this, binding);
    }

    @Override
    public final void onBindViewHolder(
            RecyclerView.ViewHolder holder, int position) {
        PhotoFolderViewHolder h =
                (PhotoFolderViewHolder) holder;
        // Items are stored untyped; an element that is not a PhotoDetails makes this cast throw.
        PhotoDetails item = (PhotoDetails) items.get(position);

        // Give every cell the same square size so the grid stays uniform.
        h.binding.containerLayout.setLayoutParams(h.adapter.itemLayoutParams);

        // Bind the PhotoDetails model and schedule a rebind.
        VideoItemBinding2 binding = h.binding;
        binding.mData = item;
        // Setting bit 1 under the binding's lock marks the model as changed, so the following
        // rebind re-evaluates expressions that depend on it.
        synchronized (binding) {
            binding.dirtyFlags |= 1L;
        }
        binding.notifyChange();
        binding.requestRebind();
        // Runs the pending bindings immediately so a recycled cell does not keep the previous
        // item's data until the next frame.
        h.binding.executePendingBindings();
    }

    @Override
    public final int getItemCount() {
        // A null list, which setItems(null) would leave behind, counts as empty rather than
        // throwing.
        return (items == null) ? 0 : items.size();
    }
}
