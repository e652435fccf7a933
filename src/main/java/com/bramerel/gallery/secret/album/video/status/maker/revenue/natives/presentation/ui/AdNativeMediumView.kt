/*
 * Shows a Google native ad in a medium layout with a star rating. The constructor inflates
 * ad_native_medium into this frame, and bindView turns its six required children plus the root
 * into a LayoutBinding or throws on the first missing one. setNativeAd copies headline, body,
 * rating, call to action and media content from a NativeAd into those views, registers them on the
 * root NativeAdView and then attaches the ad. Visibilities are reset on each call, so reusing the
 * view for another ad does not keep the previous ad's hidden parts.
 */
package com.bramerel.gallery.secret.album.video.status.maker.revenue.natives.presentation.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.LayoutBinding

import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView

import com.bramerel.gallery.secret.album.video.status.maker.R
import views.ViewFinder

class AdNativeMediumView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    val binding: LayoutBinding

    init {
        val inflater = LayoutInflater.from(context)
        // Inflated without attaching, then added on the next line so this frame generates the
        // child's layout params.
        val view = inflater.inflate(R.layout.ad_native_medium, this, false)
        addView(view)
        // bindView runs during construction, so a layout lacking any required ID fails here rather
        // than later in setNativeAd.
        this.binding = bindView(view)
    }

    /**
     * Label and button are made visible first; the button may be hidden again below when the ad
     * has no call to action.
     */
    fun setNativeAd(nativeAd: NativeAd){
        (binding.second as MaterialTextView).visibility = View.VISIBLE
        (binding.fourth as MaterialButton).visibility = View.VISIBLE
        (binding.sixth as MediaView).apply {
            (binding.first as NativeAdView).let { nativeAdView ->
                nativeAdView.mediaView = this
                nativeAdView.headlineView = binding.fifth as MaterialTextView
                nativeAdView.bodyView = binding.third as MaterialTextView
                // Registering the rating bar as the star-rating asset lets the SDK treat it as
                // part of the ad.
                nativeAdView.starRatingView = binding.seventh as AppCompatRatingBar
                nativeAdView.callToActionView = binding.fourth as MaterialButton

                (binding.fifth as MaterialTextView).text = nativeAd.headline
                (binding.third as MaterialTextView).text = nativeAd.body
                (binding.seventh as AppCompatRatingBar).rating = nativeAd.starRating?.toFloat() ?: 0f

                val cta = nativeAd.callToAction
                (binding.fourth as MaterialButton).text = cta
                (binding.sixth as MediaView).setMediaContent(nativeAd.mediaContent)
                (binding.seventh as AppCompatRatingBar).visibility = if (nativeAd.starRating != null) View.VISIBLE else View.GONE
                (binding.fourth as MaterialButton).visibility = if (nativeAd.callToAction.isNullOrEmpty()) View.GONE else View.VISIBLE

                // The ad is attached only after all asset views hold their content, and the whole
                // ad view is shown last.
                nativeAdView.setNativeAd(nativeAd)
                nativeAdView.visibility = View.VISIBLE

            }

        }
    }

    // Builds the binding from the inflated ad layout, or throws naming the first missing view.
    private fun bindView(view: View): LayoutBinding {
        val rootView = view
        // Each lookup runs only when the previous one succeeded. The else branches evaluate to the
        // ID of the first missing view, which reaches the throw at the end. For example, a missing
        // mediumAdBody stops the search there, and the message names that ID.
        val adLabel = ViewFinder.findChildViewById<MaterialTextView>(R.id.mediumAdLabel, rootView)
        val findChildViewById = if (adLabel == null) {
            R.id.mediumAdLabel
        } else {
            val adBody = ViewFinder.findChildViewById<MaterialTextView>(R.id.mediumAdBody, rootView)
            val findChildViewById1 = if (adBody == null) {
                R.id.mediumAdBody
            } else {
                val adCallToAction = ViewFinder.findChildViewById<MaterialButton>(R.id.mediumAdCTA, rootView)
                val findChildViewById2 = if (adCallToAction == null) {
                    R.id.mediumAdCTA
                } else {
                    val adHeadline = ViewFinder.findChildViewById<MaterialTextView>(R.id.mediumAdHeadline, rootView)
                    val findChildViewById3 = if (adHeadline == null) {
                        R.id.mediumAdHeadline
                    } else {
                        val adMedia = ViewFinder.findChildViewById<MediaView>(R.id.mediumAdMedia, rootView)
                        val findChildViewById4 = if (adMedia == null) {
                            R.id.mediumAdMedia
                        } else {
                            val adStarRating = ViewFinder.findChildViewById<AppCompatRatingBar>(R.id.mediumAdStarRating, rootView)
                            if (adStarRating == null) {
                                R.id.mediumAdStarRating
                            } else {
                                // The root must be a NativeAdView; any other root type fails this
                                // cast with ClassCastException.
                                return LayoutBinding(
                                    rootView as NativeAdView,
                                    adLabel,
                                    adBody,
                                    adCallToAction,
                                    adHeadline,
                                    adMedia,
                                    adStarRating
                                )
                            }
                        }
                        findChildViewById4
                    }
                    findChildViewById3
                }
                findChildViewById2
            }
            findChildViewById1
        }
        // Only reached when a lookup returned null; the ID is turned into a readable resource name
        // for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(findChildViewById))
    }
}
