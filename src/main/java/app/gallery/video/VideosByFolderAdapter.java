/*
 * Feeds a grid of videos, held as a list of PhotoDetails, into PhotoPlainItemBinding cells of one
 * fixed square size. setItems replaces the whole list and refreshes every row. Each created holder
 * keeps a reference to this adapter, which is how VideoItemViewHolder reaches selectionMode, items
 * and the activity. loadThumbnail is a static Glide helper that loads a path into an ImageView
 * with a placeholder and the shared cache options.
 */
package app.gallery.video;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.databinding.PhotoPlainItemBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails;
import com.bramerel.gallery.secret.album.video.status.maker.ui.gallery.video.VideosByFolderActivity;

import java.util.ArrayList;
import java.util.List;

public final class VideosByFolderAdapter extends RecyclerView.Adapter {
    public final VideosByFolderActivity activity;
    /**
     * One LayoutParams object of itemSize by itemSize is shared by every bound cell; itemSize 240,
     * for example, gives 240 by 240 cells.
     */
    public final ConstraintLayout.LayoutParams itemLayoutParams;
    /**
     * May be replaced through setItems, even with null, which getItemCount treats as empty.
     */
    public List items;
    /**
     * Read and written by VideoItemViewHolder; while true, taps toggle selection instead of
     * opening the video.
     */
    public boolean selectionMode = false;
    public static final com.bumptech.glide.request.RequestOptions glideOptions = (com.bumptech.glide.request.RequestOptions) new com.bumptech.glide.request.RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

    public VideosByFolderAdapter(VideosByFolderActivity videosByFolderActivity, int itemSize) {
        this.activity = videosByFolderActivity;
        this.items = new ArrayList();
        this.itemLayoutParams = new ConstraintLayout.LayoutParams(itemSize, itemSize);
    }

    public static void loadThumbnail(ImageView imageView, String str) {
        ((RequestBuilder) Glide.with(imageView.getContext()).load(str).apply(glideOptions).placeholder(2131231591)).into(imageView);
    }

    /**
     * Keeps the caller's list rather than a copy and redraws every row, since no diff is computed.
     */
    public final void setItems(List list) {
        this.items = list;
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        List list = this.items;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoItemViewHolder videoHolder = (VideoItemViewHolder) holder;
        PhotoDetails photoDetails = (PhotoDetails) this.items.get(position);
        // The size is applied at bind time, so recycled cells also get the square size.
        videoHolder.binding.containerLayout.setLayoutParams(videoHolder.adapter.itemLayoutParams);
        PhotoPlainItemBinding itemBinding = videoHolder.binding;
        itemBinding.details = photoDetails;
        // The dirty flag is set under the binding's lock before notifyChange, and
        // executePendingBindings then applies the new details at once instead of on the next
        // frame.
        synchronized (itemBinding) {
            itemBinding.dirtyFlags |= 1L;
        }
        itemBinding.notifyChange();
        itemBinding.L();
        videoHolder.binding.executePendingBindings();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        int defaultFlag = PhotoPlainItemBinding.DEFAULT_MODE;
        // Inflated without attaching to the parent, because RecyclerView attaches item views
        // itself.
        PhotoPlainItemBinding itemBinding = (PhotoPlainItemBinding) DataBindingUtil.inflate(inflater, 2131558648, viewGroup, false);
        return new VideoItemViewHolder(this, itemBinding);
    }
}
