package app.ui.binding.shimmer;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * The binding of the shimmer placeholder that stands where a native ad loads: its root and the
 * shimmer layout inside it.
 */
public final class ShimmerBinding implements ViewBinding {
    public final View root;
    public final View shimmerLayout;

    public ShimmerBinding(View root, View shimmerLayout) {
        this.root = root;
        this.shimmerLayout = shimmerLayout;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
