package com.bramerel.gallery.secret.album.video.status.maker.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/** View binding of layout/shimmer_placeholder: the shimmering box shown while an ad loads. */
public final class ShimmerPlaceholderBinding implements ViewBinding {
    private final View rootView;
    public final ShimmerFrameLayout shimmer;

    private ShimmerPlaceholderBinding(View rootView, ShimmerFrameLayout shimmer) {
        this.rootView = rootView;
        this.shimmer = shimmer;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ShimmerPlaceholderBinding bind(View rootView) {
        ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, R.id.shimmer);
        if (shimmer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.shimmer));
        }
        return new ShimmerPlaceholderBinding(rootView, shimmer);
    }
}
