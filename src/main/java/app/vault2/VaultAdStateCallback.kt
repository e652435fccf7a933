/*
 * Updates the vault screen's native-ad area, with the action fixed by the index given at creation.
 * Index 0 shows the received NativeAd and hides the loading shimmer, index 1 hides both the ad
 * view and the shimmer, and any other index shows the shimmer.
 */
package app.vault2

import android.view.View
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.NativeAd
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.vault.VaultSelectedVaultActivity

class VaultAdStateCallback(val vaultActivity: VaultSelectedVaultActivity,val index:Int) : (Any?) -> Unit {


    override fun invoke(p1:Any?){

        when(index)
        {
            0->{
                // For index 0 the argument must be a NativeAd; anything else, including null,
                // makes this cast throw.
                vaultActivity.binding.nativeAdView.setNativeAd(p1 as NativeAd)
                (vaultActivity.binding.shimmerContainer.shimmerViewContainer as ShimmerFrameLayout).setVisibility(View.GONE)
                return Unit

            }
            1->{
                vaultActivity.binding.nativeAdView.setVisibility(View.GONE)
                (vaultActivity.binding.shimmerContainer.shimmerViewContainer as ShimmerFrameLayout).setVisibility(View.GONE)
                return Unit
            }
            else->{
                (vaultActivity.binding.shimmerContainer.shimmerViewContainer as ShimmerFrameLayout).setVisibility(View.VISIBLE)
                return Unit

            }

        }

    }


}
