/*
 * Updates the SecurityQuestionActivity screen's native ad view and shimmer placeholder whenever an
 * androidx LiveData value arrives. The mode set at construction decides how the value is read.
 * Mode 0 treats it as a loaded NativeAd. Any other mode treats it as a failure signal. Both
 * branches hide the shimmer, so the placeholder goes away whatever the outcome.
 */
package app.bridge;

import androidx.lifecycle.Observer;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAd;
import com.bramerel.gallery.secret.album.video.status.maker.revenue.natives.presentation.ui.AdNativeMediumView;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.SecurityQuestionActivity;

import layouts.IncludedLayoutBinding;
import kotlin.Unit;

/**
 * Mode-selected LiveData observer for Security Question ad state.
 */
public final class AdObserver implements Observer {

    /**
     * Zero means this observer receives loaded ads; any nonzero value means it receives
     * load-failure events.
     */
    public final int mode;
    public final SecurityQuestionActivity activity;

    public AdObserver(SecurityQuestionActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        if (this.mode != 0) {
            // Loading failed: hide both the ad view and the shimmer placeholder.
            Unit adLoadResult = (Unit) value;
            // Visibility 8 is View.GONE, so both views stop taking layout space instead of leaving
            // an empty gap.
            SecurityQuestionActivity securityQuestionActivity = this.activity;
            ((AdNativeMediumView) securityQuestionActivity.binding.nativeAdView).setVisibility(8);
            ((ShimmerFrameLayout) ((IncludedLayoutBinding) securityQuestionActivity.binding.shimmerInclude).shimmerViewContainer).setVisibility(8);
            return;
        }
        // Mode 0 needs a NativeAd here, or the cast throws ClassCastException; only the shimmer is
        // hidden, and the ad view's visibility is left as it was.
        NativeAd nativeAd = (NativeAd) value;
        SecurityQuestionActivity securityQuestionActivity2 = this.activity;
        ((AdNativeMediumView) securityQuestionActivity2.binding.nativeAdView).setNativeAd(nativeAd);
        ((ShimmerFrameLayout) ((IncludedLayoutBinding) securityQuestionActivity2.binding.shimmerInclude).shimmerViewContainer).setVisibility(8);
    }
}
