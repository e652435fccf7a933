/*
 * Observer that updates MainActivity's native-ad area, with one instance per type chosen at
 * construction. Type 0 receives a NativeAd, puts it into the ad view and hides the shimmer
 * placeholder. Type 1 receives Unit and hides both the ad view and the shimmer. Any other type
 * receives Unit and shows the shimmer.
 */
package app.bridge;

import androidx.lifecycle.Observer;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAd;
import com.bramerel.gallery.secret.album.video.status.maker.revenue.natives.presentation.ui.AdNativeMediumView;
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.MainActivity;

import layouts.IncludedLayoutBinding;
import kotlin.Unit;

public final class NativeAdObserver implements Observer {
    public final int type;
    public final MainActivity activity;

    public NativeAdObserver(MainActivity mainActivity, int i) {
        this.type = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (type) {
            case 0:
                NativeAd nativeAd = (NativeAd) obj;
                MainActivity mainActivity = this.activity;
                ((AdNativeMediumView) mainActivity.binding.nativeAdView).setNativeAd(nativeAd);
                ((ShimmerFrameLayout) mainActivity.binding.shimmerHolder.shimmerViewContainer).setVisibility(8);
                // The value 8 is View.GONE, so the shimmer gives up its layout space as well as
                // disappearing.
                break;
            case 1:
                Unit resource = (Unit) obj;
                MainActivity mainActivity2 = this.activity;
                ((AdNativeMediumView) mainActivity2.binding.nativeAdView).setVisibility(8);
                ((ShimmerFrameLayout) mainActivity2.binding.shimmerHolder.shimmerViewContainer).setVisibility(8);
                break;
            default:
                Unit resource2 = (Unit) obj;
                ((ShimmerFrameLayout) this.activity.binding.shimmerHolder.shimmerViewContainer).setVisibility(0);
                // The value 0 is View.VISIBLE. The ad view's visibility is left unchanged here.
                break;
        }
    }
}
