package app.gallery.quotes;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.helpers.PathUtils;
import app.imagecache.GlideCacheStrategy;
import app.imageoptions.ImageRequestOptions;
import app.util.wrapper.MediaSource;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;

/**
 * One adapter per list: viewType picks the data list and holder class for every item, 0 abstract,
 * 1 colors, 2 resource ids, anything else images.
 */
public final class QuotesAdapter extends RecyclerView.Adapter {

    public final int viewType;
    public final QuotesBottomSheet fragment;

    public QuotesAdapter(QuotesBottomSheet fragment, int viewType) {
        super();
        this.viewType = viewType;
        this.fragment = fragment;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Switches on the adapter's own viewType, not the parameter, so all holders from one
        // adapter share a class.
        switch(this.viewType) {
            case 0:
                View view = PathUtils.inflate(parent, 2131558615, parent, false);
                return new ImageItemViewHolder(this, view);
            case 1:
                View view2 = PathUtils.inflate(parent, 2131558602, parent, false);
                return new ColorItemViewHolder(this, view2);
            case 2:
                View view3 = PathUtils.inflate(parent, 2131558607, parent, false);
                return new ResourceItemViewHolder(this, view3);
            default:
                // Reuses the layout of case 0, but with the holder that treats position 0 as the
                // picker.
                View view4 = PathUtils.inflate(parent, 2131558615, parent, false);
                return new PickImageViewHolder(this, view4);
        }
    }

    @Override
    public final int getItemCount() {
        switch(this.viewType) {
            case 0:
                ArrayList<MediaSource> abstractItems = fragment.abstractItems;
                // A null list counts as empty, so the adapter reports 0 items before the lists are
                // built.
                return abstractItems == null ? 0 : abstractItems.size();
            case 1:
                ArrayList<String> colors = fragment.colors;
                return colors == null ? 0 : colors.size();
            case 2:
                ArrayList<Integer> resourceIds = fragment.resourceIds;
                return resourceIds == null ? 0 : resourceIds.size();
            default:
                ArrayList<MediaSource> imageItems = fragment.imageItems;
                return imageItems == null ? 0 : imageItems.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The casts below hold because onCreateViewHolder switches on the same viewType.
        switch(this.viewType) {
            case 0:
                ImageItemViewHolder imageItemViewHolder = (ImageItemViewHolder) holder;
                MediaSource mediaSource = (MediaSource) this.fragment.abstractItems.get(position);
                if (mediaSource.sourceType.equals("image")) {
                    QuotesBottomSheet fragment = this.fragment;
                    Drawable drawable = fragment.getResources().getDrawable(mediaSource.resourceId);
                    RequestBuilder glide = Glide.with(fragment.getContext()).as(Drawable.class);
                    // The drawable is set directly as the request model instead of going through
                    // load.
                    glide.model = drawable;
                    glide.isModelSet = true;
                    // THUMBNAILS is applied after the NONE options, so it is the disk cache
                    // strategy left on the request.
                    glide = (RequestBuilder) ((RequestBuilder) glide.apply(((ImageRequestOptions) new ImageRequestOptions().diskCacheStrategy(GlideCacheStrategy.NONE))).diskCacheStrategy(GlideCacheStrategy.THUMBNAILS));
                    glide.into(imageItemViewHolder.imageView);
                } else {
                    QuotesBottomSheet fragment2 = this.fragment;
                    RequestBuilder glide2 = (RequestBuilder) Glide.with(fragment2.getContext()).load(mediaSource.externalPath).diskCacheStrategy(GlideCacheStrategy.THUMBNAILS);
                    glide2.into(imageItemViewHolder.imageView);
                }
                break;
            // Entries are "#RRGGBB" strings; Color.parseColor throws IllegalArgumentException for
            // any string it cannot parse.
            case 1:
                ((ColorItemViewHolder) holder).imageView.setBackgroundColor(Color.parseColor((String) this.fragment.colors.get(position)));
                break;
            case 2:
                ResourceItemViewHolder resourceItemViewHolder = (ResourceItemViewHolder) holder;
                int intValue = (Integer) this.fragment.resourceIds.get(position);
                // Resource ids are set directly as the background, without Glide.
                resourceItemViewHolder.imageView.setBackgroundResource(intValue);
                break;
            default:
                PickImageViewHolder pickImageViewHolder = (PickImageViewHolder) holder;
                MediaSource mediaSource2 = (MediaSource) this.fragment.imageItems.get(position);
                if (mediaSource2.sourceType.equals("image")) {
                    QuotesBottomSheet fragment3 = this.fragment;
                    Drawable drawable2 = fragment3.getResources().getDrawable(mediaSource2.resourceId);
                    RequestBuilder glide3 = Glide.with(fragment3.getContext()).as(Drawable.class);
                    glide3.model = drawable2;
                    glide3.isModelSet = true;
                    glide3 = (RequestBuilder) ((RequestBuilder) glide3.apply(((ImageRequestOptions) new ImageRequestOptions().diskCacheStrategy(GlideCacheStrategy.NONE))).diskCacheStrategy(GlideCacheStrategy.THUMBNAILS));
                    glide3.into(pickImageViewHolder.imageView);
                } else {
                    QuotesBottomSheet fragment4 = this.fragment;
                    RequestBuilder glide4 = (RequestBuilder) Glide.with(fragment4.getContext()).load(mediaSource2.externalPath).diskCacheStrategy(GlideCacheStrategy.THUMBNAILS);
                    glide4.into(pickImageViewHolder.imageView);
                }
                break;
        }

    }
}
