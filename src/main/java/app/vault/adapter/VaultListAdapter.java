/*
 * Serves three vault lists from one adapter class, and the constructor overload picks the kind: 0
 * for APKs, 1 for photos and 2 for videos. Each constructor stores its activity in a matching
 * static field and submits an empty ArrayList to an AsyncListDiffer built with a PhotoDiffCallback
 * for that kind. The row count comes from the differ's current list, while view types and binding
 * read the items field, so the two need to hold the same entries. Kind 0 mixes ApkViewHolder rows
 * and PlaceholderViewHolder rows according to each item's type; kinds 1 and 2 use one row type
 * each.
 */
package app.vault.adapter;

import app.databinding.PhotoDetailBaseBinding;
import app.databinding.PhotoDetailBinding;
import app.databinding.PhotoOverlayItemBinding;
import app.databinding.PhotoSelectItemBinding;

import app.diff.PhotoDiffCallback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingUtil;

import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails;
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.vault.ListActivityApk;
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.vault.ListActivityPhoto;
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.vault.ListVideoActivity;

import java.util.ArrayList;


public final class VaultListAdapter extends RecyclerView.Adapter {
    /**
     * Static, so building a newer APK adapter replaces the activity that ApkViewHolder reads, for
     * the rows of every APK adapter.
     */
    public static ListActivityApk apkActivity;
    public static ListActivityPhoto photoActivity;
    public static ListVideoActivity videoActivity;
    /**
     * Set only by the constructors, to 0, 1 or 2; each switch below handles 2 in its default
     * branch.
     */
    public final int kind;
    /**
     * Its current list is the only source of getItemCount, and the argument given to
     * PhotoDiffCallback differs with the kind.
     */
    public final AsyncListDiffer differ;
    /**
     * Read by getItemViewType and onBindViewHolder, and it starts out as the same list object
     * first submitted to the differ.
     */
    public ArrayList items;

    public VaultListAdapter(ListActivityApk listActivityApk) {
        this.kind = 0;
        this.differ = new AsyncListDiffer(this, new PhotoDiffCallback(4));
        apkActivity = listActivityApk;
        this.items = new ArrayList();
        // Submitting an empty list at construction gives the differ a starting list, so
        // getItemCount starts at 0.
        this.differ.submitList(this.items);
    }

    public VaultListAdapter(ListActivityPhoto listActivityPhoto) {
        this.kind = 1;
        this.differ = new AsyncListDiffer(this, new PhotoDiffCallback(7));
        photoActivity = listActivityPhoto;
        this.items = new ArrayList();
        this.differ.submitList(this.items);
    }

    public VaultListAdapter(ListVideoActivity listVideoActivity) {
        this.kind = 2;
        this.differ = new AsyncListDiffer(this, new PhotoDiffCallback(8));
        videoActivity = listVideoActivity;
        this.items = new ArrayList();
        this.differ.submitList(this.items);
    }

    @Override
    public final int getItemCount() {
        // All three kinds count rows the same way.
        switch (this.kind) {
            case 0:
                return this.differ.getCurrentList().size();
            case 1:
                return this.differ.getCurrentList().size();
            default:
                return this.differ.getCurrentList().size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // For APKs and photos the view type is the item's own type field, so an APK item of type 1
        // gets a placeholder row; videos use the single default type.
        switch (this.kind) {
            case 0:
                return ((PhotoDetails) this.items.get(position)).getType();
            case 1:
                return ((PhotoDetails) this.items.get(position)).getType();
            default:
                return super.getItemViewType(position);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.kind) {
            case 0: {
                ArrayList arrayList = this.items;
                // Binding is skipped while items is null or empty.
                if (arrayList != null && arrayList.size() > 0) {
                    PhotoDetails photoDetails = (PhotoDetails) this.items.get(position);
                    int type = photoDetails.getType();
                    // Type 0 rows bind their PhotoDetails through the holder's binding, cast to
                    // PhotoDetailBinding, while type 1 placeholder rows bind nothing.
                    if (type == 0) {
                        PhotoDetailBinding photoDetailBinding = (PhotoDetailBinding) ((ApkViewHolder) holder).binding;
                        photoDetailBinding.photo = photoDetails;
                        // The dirty flag is set under the binding's lock, then notifyChange and
                        // requestRebind schedule the refresh rather than running it at once.
                        synchronized (photoDetailBinding) {
                            photoDetailBinding.dirtyFlags |= 1L;
                        }
                        photoDetailBinding.notifyChange();
                        photoDetailBinding.requestRebind();
                    } else if (type == 1) {
                        ((PlaceholderViewHolder) holder).getClass();
                    }
                }
                return;
            }
            case 1: {
                ArrayList arrayList = this.items;
                if (arrayList != null && arrayList.size() > 0) {
                    PhotoDetails photoDetails = (PhotoDetails) this.items.get(position);
                    // Photo rows of any type other than 0 are left unbound.
                    if (photoDetails.getType() == 0) {
                        PhotoOverlayItemBinding photoOverlayItemBinding = ((PhotoViewHolder) holder).itemBinding;
                        photoOverlayItemBinding.details = photoDetails;
                        synchronized (photoOverlayItemBinding) {
                            photoOverlayItemBinding.dirtyFlags |= 1L;
                        }
                        photoOverlayItemBinding.notifyChange();
                        photoOverlayItemBinding.requestRebind();
                    }
                }
                return;
            }
            default: {
                // The cast happens before the empty check, so kind 2 needs a VideoViewHolder even
                // when nothing is bound.
                VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
                ArrayList arrayList = this.items;
                if (arrayList != null && arrayList.size() > 0) {
                    PhotoDetails photoDetails = (PhotoDetails) this.items.get(position);
                    PhotoSelectItemBinding photoSelectItemBinding = videoViewHolder.itemBinding;
                    photoSelectItemBinding.details = photoDetails;
                    synchronized (photoSelectItemBinding) {
                        photoSelectItemBinding.dirtyFlags |= 1L;
                    }
                    photoSelectItemBinding.notifyChange();
                    photoSelectItemBinding.requestRebind();
                }
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (this.kind) {
            case 0:
                // View type 0 builds an ApkViewHolder with both listeners on rootLayout, and view
                // type 1 builds a plain placeholder row.
                if (viewType == 0) {
                    LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
                    int defaultFlag = PhotoDetailBaseBinding.defaultFlag;
                    // The binding is inflated as PhotoDetailBaseBinding, but onBindViewHolder
                    // casts it to PhotoDetailBinding, so the layout has to produce that subclass.
                    PhotoDetailBaseBinding photoDetailBaseBinding = (PhotoDetailBaseBinding) DataBindingUtil.inflate(inflater, 2131558632, viewGroup, false);
                    final ApkViewHolder apkViewHolder = new ApkViewHolder(photoDetailBaseBinding.getRoot());
                    // The field is set here because onBindViewHolder reads the binding only
                    // through it.
                    apkViewHolder.binding = photoDetailBaseBinding;
                    photoDetailBaseBinding.rootLayout.setOnClickListener(apkViewHolder);
                    photoDetailBaseBinding.rootLayout.setOnLongClickListener(apkViewHolder);
                    return apkViewHolder;
                }
                if (viewType != 1) {
                    return null;
                }
                View placeholderView = LayoutInflater.from(viewGroup.getContext()).inflate(2131558597, viewGroup, false);
                return new PlaceholderViewHolder(placeholderView);
            // Photo rows come only from view type 0.
            case 1: {
                if (viewType != 0) {
                    return null;
                }
                LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
                int defaultFlag = PhotoOverlayItemBinding.DEFAULT_MODE;
                PhotoOverlayItemBinding photoOverlayItemBinding = (PhotoOverlayItemBinding) DataBindingUtil.inflate(inflater, 2131558643, viewGroup, false);
                PhotoViewHolder photoViewHolder = new PhotoViewHolder(photoOverlayItemBinding.getRoot());
                // The item binding is stored on the holder before containerLayout gets the holder
                // as both click and long-click listener.
                photoViewHolder.itemBinding = photoOverlayItemBinding;
                photoOverlayItemBinding.containerLayout.setOnClickListener(photoViewHolder);
                photoOverlayItemBinding.containerLayout.setOnLongClickListener(photoViewHolder);
                return photoViewHolder;
            }
            // Video rows ignore viewType, because getItemViewType gives one default type for this
            // kind.
            default: {
                LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
                int defaultFlag = PhotoSelectItemBinding.DEFAULT_MODE;
                PhotoSelectItemBinding photoSelectItemBinding = (PhotoSelectItemBinding) DataBindingUtil.inflate(inflater, 2131558645, viewGroup, false);
                VideoViewHolder videoViewHolder = new VideoViewHolder(photoSelectItemBinding.getRoot());
                // As with photos, the binding is stored first and containerLayout receives both
                // listeners.
                videoViewHolder.itemBinding = photoSelectItemBinding;
                photoSelectItemBinding.containerLayout.setOnClickListener(videoViewHolder);
                photoSelectItemBinding.containerLayout.setOnLongClickListener(videoViewHolder);
                return videoViewHolder;
            }
        }
    }

}
