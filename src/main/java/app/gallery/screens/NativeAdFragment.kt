/*
 * Shows the native ad already held in AdManager.nativeAd inside the fragment's adContainer frame,
 * or hides that frame when no ad is held. onCreateView checks that adTextView and adContainer
 * exist, throwing a NullPointerException that names the missing resource, and stores the root and
 * container in a ConnectivityMonitorFactory holder that onViewCreated reads back. onViewCreated
 * then inflates layout_native_ad, registers its asset views, fills each one from the ad's fields
 * and finally hands the ad to the view with setNativeAd.
 */
package app.gallery.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.adloader.AdLoader2
import ads.AdManager
import app.bridge.ComponentFactory
import app.net.ConnectivityMonitorFactory
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.bramerel.gallery.secret.album.video.status.maker.R

class NativeAdFragment : Fragment() {

    private lateinit var binding: ConnectivityMonitorFactory

    /**
     * The lazy delegate runs the factory only on the first read, and the cast throws
     * ClassCastException if the factory returns any other type.
     */
    private val adViewModel: AdLoader2 by lazy { ComponentFactory(4).invoke() as AdLoader2 }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_native_ad, container, false)
        // adTextView is only checked for presence here; nothing later reads it.
        if (root.findViewById<TextView?>(R.id.adTextView) == null) {
            throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.adTextView)))
        }
        val adContainer = root.findViewById<FrameLayout?>(R.id.adContainer)
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.adContainer)))
        // The cast assumes the layout's root is a FrameLayout and throws ClassCastException
        // otherwise.
        val container2 = root as FrameLayout
        binding = ConnectivityMonitorFactory(9, container2, adContainer)
        return container2
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Creates the ad loader on first use.
        adViewModel
        val activity = requireActivity()
        // Reads back the container stored in onCreateView, so this depends on onCreateView having
        // run first.
        val adContainer = binding.adContainer as FrameLayout
        if (AdManager.nativeAd != null) {
            adContainer.visibility = View.VISIBLE
            try {
                val nativeAd = AdManager.nativeAd
                if (nativeAd != null) {
                    // Inflating with a null parent yields a detached view, so the removeView on
                    // the next line finds no parent and does nothing.
                    val adView = LayoutInflater.from(activity).inflate(R.layout.layout_native_ad, null) as NativeAdView
                    (adView.parent as ViewGroup?)?.removeView(adView)
                    // Clearing first keeps exactly one ad view in the container each time the view
                    // is created again.
                    adContainer.removeAllViews()
                    adContainer.addView(adView)
                    // Registering each asset view tells the ad SDK which view shows which asset;
                    // this must happen before setNativeAd below.
                    adView.mediaView = adView.findViewById<MediaView>(R.id.ad_media)
                    adView.headlineView = adView.findViewById<View>(R.id.ad_headline)
                    adView.bodyView = adView.findViewById<View>(R.id.ad_body)
                    adView.callToActionView = adView.findViewById<View>(R.id.ad_call_to_action)
                    adView.iconView = adView.findViewById<View>(R.id.ad_app_icon)
                    val headlineView = adView.headlineView
                    if (headlineView != null) {
                        (headlineView as TextView).text = nativeAd.headline
                        // A TextView only runs a marquee while selected, so this lets a long
                        // headline scroll if its layout sets marquee ellipsizing.
                        headlineView.isSelected = true
                    }
                    val bodyView = adView.bodyView
                    if (bodyView != null) {
                        if (nativeAd.body == null) {
                            // A missing body keeps its space with INVISIBLE, while a missing call
                            // to action or icon below collapses with GONE.
                            bodyView.visibility = View.INVISIBLE
                        } else {
                            bodyView.visibility = View.VISIBLE
                            (bodyView as TextView).text = nativeAd.body
                        }
                    }
                    val callToActionView = adView.callToActionView
                    if (callToActionView != null) {
                        if (nativeAd.callToAction == null) {
                            callToActionView.visibility = View.GONE
                        } else {
                            callToActionView.visibility = View.VISIBLE
                            (callToActionView as Button).text = nativeAd.callToAction
                        }
                    }
                    val iconView = adView.iconView
                    if (iconView != null) {
                        if (nativeAd.icon == null) {
                            iconView.visibility = View.GONE
                        } else {
                            (iconView as ImageView).setImageDrawable(nativeAd.icon?.drawable)
                            iconView.visibility = View.VISIBLE
                        }
                    }
                    val advertiserView = adView.advertiserView
                    if (advertiserView != null) {
                        if (nativeAd.advertiser == null) {
                            advertiserView.visibility = View.GONE
                        } else {
                            (advertiserView as TextView).text = nativeAd.advertiser
                            advertiserView.visibility = View.GONE
                        }
                    }
                    // setNativeAd comes last, after every registered asset view has been filled.
                    adView.setNativeAd(nativeAd)
                }
            } catch (e: Exception) {
                e.message
            }
        } else {
            // With no ad loaded, the frame takes up no space.
            adContainer.visibility = View.GONE
        }
    }

}
