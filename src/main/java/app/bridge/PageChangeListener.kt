/*
 * Adapts ViewPager2 page events in three ways chosen by kind: kind 0 updates the onboarding
 * screen's texts, image, layout and dots on page selection; kind 1 disables a ScrollController
 * when the scroll state changes or a page is selected; kind 2, made by the no-argument
 * constructor, forwards every event to a list of other callbacks. target holds the object each
 * kind needs and is cast on each call, so kind and target type must agree.
 */
package app.bridge

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.OnBoardingScreenActivities
import app.ui.ScrollController
import java.util.ConcurrentModificationException

class PageChangeListener :
    ViewPager2.OnPageChangeCallback {
    val kind: Int
    val target: Any?

    constructor() : super() {
        this.kind = 2
        // An empty list with initial capacity three; events are forwarded to whatever callbacks it
        // holds, in list order.
        this.target = ArrayList<ViewPager2.OnPageChangeCallback>(3)
    }

    constructor(target: Any?, kind: Int) : super() {
        this.kind = kind
        this.target = target
    }


    private fun onScrollOffset(offset: Float, from: Int, to: Int) {
    }

    private fun onIndexChanged(index: Int) {
    }


    override fun onPageScrollStateChanged(state: Int) {
        when (kind) {
            0 -> {
                // no-op
            }
            1 -> {
                (target as ScrollController).setEnabled(false)
            }
            else -> {
                // The for-each iterator throws ConcurrentModificationException if a callback
                // changes the list during dispatch; it is rethrown as IllegalStateException with
                // the original as cause.
                try {
                    for (cb in target as ArrayList<ViewPager2.OnPageChangeCallback>) {
                        cb.onPageScrollStateChanged(state)
                    }
                } catch (e: ConcurrentModificationException) {
                    throw IllegalStateException(
                        "Adding and removing callbacks during dispatch to callbacks " +
                                "is not supported",
                        e
                    )
                }
            }
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        when (kind) {
            // Only kind 2 reacts to scrolling; kinds 0 and 1 ignore it.
            0 -> {
                // no-op
            }
            2 -> {
                try {
                    for (cb in  target as ArrayList<ViewPager2.OnPageChangeCallback>) {
                        cb.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    }
                } catch (e: ConcurrentModificationException) {
                    throw IllegalStateException(
                        "Adding and removing callbacks during dispatch to callbacks " +
                                "is not supported",
                        e
                    )
                }
            }
            else -> {
                // no-op
            }
        }
    }

    override fun onPageSelected(position: Int) {
        when (kind) {
            0 -> {
                val activity = target as OnBoardingScreenActivities
                // The second image replaces the fourth layout only when addLoad is set and
                // position is 1; with addLoad true, page 1 shows the image and pages 0 and 2 show
                // the layout.
                if (activity.addLoad) {
                    if (position == 1) {
                        (activity.binding.fourth as LinearLayout).visibility = View.GONE
                        (activity.binding.second as ImageView).visibility = View.VISIBLE
                    } else {
                        (activity.binding.fourth as LinearLayout).visibility = View.VISIBLE
                        (activity.binding.second as ImageView).visibility = View.GONE
                    }
                } else {
                    (activity.binding.fourth as LinearLayout).visibility = View.VISIBLE
                    (activity.binding.second as ImageView).visibility = View.GONE
                }
                (activity.binding.sixth as TextView).text = activity.slider_title[position]
                (activity.binding.fifth as TextView).text = activity.slider_desc[position]
                (activity.binding.third as TextView).text = activity.btn_text[position]
                activity.updateDots(position)
            }
            1 -> {
                (target as ScrollController).setEnabled(false)
            }
            else -> {
                try {
                    for (cb in target as ArrayList<ViewPager2.OnPageChangeCallback>) {
                        cb.onPageSelected(position)
                    }
                } catch (e: ConcurrentModificationException) {
                    throw IllegalStateException(
                        "Adding and removing callbacks during dispatch to callbacks " +
                                "is not supported",
                        e
                    )
                }
            }
        }
    }
}
