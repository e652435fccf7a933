package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * The binding of a screen that shows a large native ad: its root, the ad view and the included
 * shimmer placeholder (an app.ui.binding.shimmer.ShimmerBinding).
 */
public final class MainScreenBinding implements ViewBinding {
    public final View root;
    public final View nativeAdView;
    public final Object shimmerInclude;

    public MainScreenBinding(View root, View nativeAdView, Object shimmerInclude) {
        this.root = root;
        this.nativeAdView = nativeAdView;
        this.shimmerInclude = shimmerInclude;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
