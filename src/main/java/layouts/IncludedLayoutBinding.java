package layouts;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.gallery.secret.album.video.status.maker.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/** View binding of layout/native_ad_shimmer: the shimmer shown where a native ad is loading. */
public final class IncludedLayoutBinding implements ViewBinding {
    private final View rootView;
    public final ShimmerFrameLayout shimmerViewContainer;

    private IncludedLayoutBinding(View rootView, ShimmerFrameLayout shimmerViewContainer) {
        this.rootView = rootView;
        this.shimmerViewContainer = shimmerViewContainer;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static IncludedLayoutBinding bind(View rootView) {
        ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, R.id.shimmerViewContainer);
        if (shimmer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.shimmerViewContainer));
        }
        return new IncludedLayoutBinding(rootView, shimmer);
    }
}
