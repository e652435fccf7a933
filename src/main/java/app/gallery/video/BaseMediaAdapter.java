/*
 * Abstract RecyclerView adapter base whose only member is a public static Glide RequestOptions set
 * to the AUTOMATIC disk cache strategy, shared by anything that reads it.
 */
package app.gallery.video;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseMediaAdapter extends RecyclerView.Adapter {
    public static final com.bumptech.glide.request.RequestOptions glideOptions = (com.bumptech.glide.request.RequestOptions) new com.bumptech.glide.request.RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
}
