/*
 * Thumbnail row for ThumbnailPageAdapter. It looks up its thumbnail ImageView once and registers a
 * PageItemClickListener on the whole item view. That listener reaches the ViewPager through the
 * adapter field.
 */
package app.viewpager.tabs;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.gallery.secret.album.video.status.maker.R;

public final class PageViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;
    public final ThumbnailPageAdapter adapter;

    public PageViewHolder(ThumbnailPageAdapter adapter, View view) {
        super(view);

        this.adapter = adapter;
        this.imageView = view.findViewById(R.id.thumbnail);
        view.setOnClickListener(new PageItemClickListener(this));
    }
}
