/*
 * Runs the onboarding screen: a ViewPager2 of slides fed by OnboardingAdapter, a row of page dots,
 * and action and next buttons. onCreate binds the layout, hides the system bars, reads whether an
 * extra slide is enabled from the intent, loads three title, description and button strings, and
 * shows the first page. The extra-slide flag is read before the adapter and the dots are set up,
 * because it decides both the adapter's mode and whether two or three dots are drawn. Page changes
 * and button clicks go to the page-change and click listener objects, which receive this activity.
 */
package com.bramerel.gallery.secret.album.video.status.maker.ui.activities

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.LayoutBinding
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.viewpager2.widget.ViewPager2

import app.bridge.ComponentFactory
import app.bridge.OnboardingClickListener
import app.bridge.PageChangeListener

import language.OnboardingAdapter

import views.ViewFinder
import com.bramerel.gallery.secret.album.video.status.maker.R

class OnBoardingScreenActivities : BaseActivity() {
    /**
     * A Lazy, so its initializer runs only on the first access to its value.
     */
    val presenter = lazy(ComponentFactory(0))
    lateinit var binding: LayoutBinding
    lateinit var slider_title: Array<String>
    lateinit var btn_text: Array<String>
    lateinit var slider_desc: Array<String>
    var adapter: OnboardingAdapter? = null
    /**
     * Rebuilt by every updateDots call; it holds one ImageView per page.
     */
    lateinit var iv_dots: Array<ImageView?>
    /**
     * Enables the extra slide. It comes from the isAddLoad intent extra and sets the dot count (3
     * when true, 2 when false) and the adapter's mode.
     */
    var addLoad: Boolean = false

    companion object {
        const val INITIAL_FLAGS = 0
    }


    /**
     * Rebuilds all dots from scratch for each call. The container is cleared first so repeated
     * calls do not pile up dots. With addLoad false and position 1, two unselected dots are added
     * and the second is then switched to the selected drawable. position must be below the dot
     * count, or indexing throws.
     */
    fun updateDots(position: Int) {
        iv_dots = arrayOfNulls(if (addLoad) 3 else 2)

        (binding.first as LinearLayout).removeAllViews()
        for (i in iv_dots.indices) {
            iv_dots[i] = ImageView(this)

            val layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // A 10px right margin spaces the dots horizontally.
            layoutParams.setMargins(0, 0, 10, 0)

            iv_dots[i]?.layoutParams = layoutParams
            iv_dots[i]?.setImageDrawable(resources.getDrawable(R.drawable.non_selected_dot))
            (binding.first as LinearLayout).addView(iv_dots[i])
        }

        if (iv_dots.isNotEmpty()){
            iv_dots[position]?.setImageDrawable(resources.getDrawable(R.drawable.selected_dot))
        }
    }

    /**
     * Overridden without calling super, so the back button does nothing on this screen.
     */
    override fun onBackPressed() {

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent so bindView can check it before it becomes the content view; a
        // missing view throws before anything is shown.
        val view = layoutInflater.inflate(R.layout.activity_on_boarding, null, false)
        binding = bindView(view)
        setContentView(view)

        window.apply {
            // Drops the translucent status flag, lets the window draw bar backgrounds and lays
            // content out behind the status bar, which is made transparent.
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            statusBarColor = Color.TRANSPARENT

            WindowInsetsControllerCompat(this, decorView).apply {
                // Then hides both status and navigation bars for the full-screen onboarding.
                hide(WindowInsetsCompat.Type.systemBars())
            }
        }

        // Assigns the inherited sharedPreferences field to the private GOGO_GALLERY_PREF file.
        sharedPreferences = getSharedPreferences("GOGO_GALLERY_PREF", Context.MODE_PRIVATE)
        // Defaults to false when the extra is absent; it must be read before updateDots(0) below.
        addLoad = intent.getBooleanExtra("isAddLoad", false)
        // Each string array has three entries, one per possible slide; only index 0 is used here,
        // for the first page.
        slider_title = arrayOf(
            getString(R.string.app_name),
            getString(R.string.cameraXSlider),
            getString(R.string.cameraXSlider),
        )
        btn_text = arrayOf(
            getString(R.string.getStarted),
            getString(R.string.getStarted),
            getString(R.string.getStarted),
        )
        slider_desc = arrayOf(
            getString(R.string.cleanupSlider),
            getString(R.string.vaultSlider),
            getString(R.string.vaultSlider),
        )


        adapter = OnboardingAdapter(this@OnBoardingScreenActivities)
        (binding.seventh as ViewPager2).adapter = adapter

        // Passes the same flag to the adapter so its pages and the dot count agree.
        if (addLoad) {
            adapter?.setAddLoad(true)
        } else {
            adapter?.setAddLoad(false)
        }

        (binding.sixth as TextView).text = slider_title[0]
        (binding.third as TextView).text = btn_text[0]
        (binding.fifth as TextView).text = slider_desc[0]
        // Draws the dots with the first one selected, to match the texts just set.
        updateDots(0)

        (binding.seventh as ViewPager2).registerOnPageChangeCallback(PageChangeListener(this, 0))
        (binding.third as TextView).setOnClickListener(OnboardingClickListener(this, 0))
        (binding.second as ImageView).setOnClickListener(OnboardingClickListener(this, 1))
    }

    // Builds the binding from the inflated layout, or throws naming the first missing view.
    private fun bindView(view: View): LayoutBinding {
        // missingId is set to each view's ID before that view is looked up, so when a lookup
        // fails, the ID left here is the one reported by the throw.
        var missingId = R.id.dotsContainer
        val dotsContainer = ViewFinder.findChildViewById<LinearLayout>(R.id.dotsContainer, view)
        if (dotsContainer != null) {
            missingId = R.id.buttonLayout
            // buttonLayout must exist but is not kept in the binding.
            if (ViewFinder.findChildViewById<LinearLayout>(R.id.buttonLayout, view) != null) {
                missingId = R.id.nextButton
                val nextButton = ViewFinder.findChildViewById<ImageView>(R.id.nextButton, view)
                if (nextButton != null) {
                    missingId = R.id.sliderLayout
                    val sliderLayout = ViewFinder.findChildViewById<LinearLayout>(R.id.sliderLayout, view)
                    if (sliderLayout != null) {
                        missingId = R.id.actionButton
                        val actionButton = ViewFinder.findChildViewById<TextView>(R.id.actionButton, view)
                        if (actionButton != null) {
                            missingId = R.id.sliderDesc
                            val sliderDesc = ViewFinder.findChildViewById<TextView>(R.id.sliderDesc, view)
                            if (sliderDesc != null) {
                                missingId = R.id.sliderTitle
                                val sliderTitle = ViewFinder.findChildViewById<TextView>(R.id.sliderTitle, view)
                                if (sliderTitle != null) {
                                    missingId = R.id.pager
                                    val pager = ViewFinder.findChildViewById<ViewPager2>(R.id.pager, view)
                                    if (pager != null) {
                                        // The binding keeps the views in this order: dots
                                        // container, next button, action button, slider layout,
                                        // description, title, pager. The root must be a
                                        // ConstraintLayout, or the cast throws.
                                        return LayoutBinding(
                                            view as ConstraintLayout,
                                            dotsContainer,
                                            nextButton,
                                            actionButton,
                                            sliderLayout,
                                            sliderDesc,
                                            sliderTitle,
                                            pager
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
