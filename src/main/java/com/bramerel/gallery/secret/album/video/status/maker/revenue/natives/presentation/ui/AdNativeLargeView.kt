/*
 * Shows a Google native ad in a large layout. The constructor inflates ad_native_large into this
 * frame, and bindView resolves its required child views into a LayoutBinding, throwing if any is
 * absent. setNativeAd then fills those views from a NativeAd, registers them as asset views on the
 * root NativeAdView and attaches the ad last. The binding is built once at construction, so
 * setNativeAd can run repeatedly, and each call overwrites the text, icon and visibility left by
 * the previous one.
 */
package com.bramerel.gallery.secret.album.video.status.maker.revenue.natives.presentation.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.LayoutBinding
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.Barrier

import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView

import com.bramerel.gallery.secret.album.video.status.maker.R
import views.ViewFinder

class AdNativeLargeView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    val binding: LayoutBinding
    init {
        val inflater = LayoutInflater.from(context)
        // Inflated with attachToRoot false, so layout params come from this FrameLayout; the view
        // is then added explicitly on the next line.
        val view = inflater.inflate(R.layout.ad_native_large, this, false)
        addView(view)
        // Assigned after addView because bindView searches the inflated tree, so a missing
        // required view makes construction itself throw.
        binding = bindView(view)
    }


    /**
     * Label and button are forced visible first, and the button is hidden again below when the ad
     * has no call to action, so a button hidden by an earlier ad can show again.
     */
    fun setNativeAd(nativeAd: NativeAd){
        (binding.third as MaterialTextView).visibility = View.VISIBLE
        (binding.fifth as MaterialButton).visibility = View.VISIBLE
        (binding.seventh as MediaView).apply {
            (binding.first as NativeAdView).let { nativeAdView ->
                nativeAdView.mediaView = this
                // Assigning each asset view to the NativeAdView lets the ads SDK tie clicks and
                // impressions on that view to the ad.
                nativeAdView.iconView = binding.second as ImageFilterView
                nativeAdView.headlineView = binding.sixth as MaterialTextView
                nativeAdView.bodyView = binding.fourth as MaterialTextView
                nativeAdView.callToActionView = binding.fifth as MaterialButton

                (binding.sixth as MaterialTextView).text = nativeAd.headline
                (binding.fourth as MaterialTextView).text = nativeAd.body

                val cta = nativeAd.callToAction
                (binding.fifth as MaterialButton).text = cta
                (binding.second as ImageFilterView).setImageDrawable(nativeAd.icon?.drawable)
                (binding.second as ImageFilterView).visibility = if (nativeAd.icon?.drawable != null) View.VISIBLE else View.GONE
                (binding.fifth as MaterialButton).visibility = if (nativeAd.callToAction.isNullOrEmpty()) View.GONE else View.VISIBLE
                this@AdNativeLargeView.visibility = View.VISIBLE

                // Called after every asset view and its content are set, so the ad is attached to
                // a fully registered view.
                nativeAdView.setNativeAd(nativeAd)

            }

        }
    }


    // Builds the binding from the inflated ad layout, or throws naming the first missing view.
    private fun bindView(view: View): LayoutBinding {
        // Views are looked up one at a time in a fixed order. Each nested else yields the ID of
        // the first failed lookup, which falls through to the throw, and only when all seven are
        // found does the innermost branch return.
        val rootView = view

        // The barrier is required but not kept in the binding; because it is checked first, a
        // layout missing both it and the icon reports the barrier.
        val barrier = ViewFinder.findChildViewById<Barrier>(R.id.ad_barrier, rootView)
        val findChildViewById = if (barrier == null) {
            R.id.ad_barrier
        } else {
            val adAppIcon = ViewFinder.findChildViewById<ImageFilterView>(R.id.largeAdAppIcon, rootView)
            val findChildViewById2 = if (adAppIcon == null) {
                R.id.largeAdAppIcon
            } else {
                val adLabel = ViewFinder.findChildViewById<MaterialTextView>(R.id.largeAdLabel, rootView)
                val findChildViewById3 = if (adLabel == null) {
                    R.id.largeAdLabel
                } else {
                    val adBody = ViewFinder.findChildViewById<MaterialTextView>(R.id.largeAdBody, rootView)
                    val findChildViewById4 = if (adBody == null) {
                        R.id.largeAdBody
                    } else {
                        val adCallToAction = ViewFinder.findChildViewById<MaterialButton>(R.id.largeAdCallToAction, rootView)
                        val findChildViewById5 = if (adCallToAction == null) {
                            R.id.largeAdCallToAction
                        } else {
                            val adHeadline = ViewFinder.findChildViewById<MaterialTextView>(R.id.largeAdHeadline, rootView)
                            val findChildViewById6 = if (adHeadline == null) {
                                R.id.largeAdHeadline
                            } else {
                                val adMedia = ViewFinder.findChildViewById<MediaView>(R.id.largeAdMedia, rootView)
                                if (adMedia == null) {
                                    R.id.largeAdMedia
                                } else {
                                    // The inflated root itself must be a NativeAdView, or this
                                    // cast throws ClassCastException rather than the missing-view
                                    // error.
                                    return LayoutBinding(
                                        rootView as NativeAdView,
                                        adAppIcon,
                                        adLabel,
                                        adBody,
                                        adCallToAction,
                                        adHeadline,
                                        adMedia
                                    )
                                }
                            }
                            findChildViewById6
                        }
                        findChildViewById5
                    }
                    findChildViewById4
                }
                findChildViewById3
            }
            findChildViewById2
        }
        // Reached only when some lookup returned null; getResourceName turns that ID into its full
        // resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(findChildViewById))
    }

}
