package app.gallery.video;

import imagecache.GlideCacheStrategy;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for media adapters; holds the image options subclasses share.
 */
public abstract class BaseMediaAdapter extends RecyclerView.Adapter {
    /**
     * Uses the default cache strategy, unlike the thumbnail strategy in VideosByFolderAdapter.
     */
    public static final imageoptions.ImageOptions glideOptions = (imageoptions.ImageOptions) new imageoptions.ImageOptions().cacheStrategy(GlideCacheStrategy.DEFAULT_STRATEGY);
}
