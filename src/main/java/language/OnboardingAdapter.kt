package language

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.gallery.screens.EmptyFragment
import app.gallery.screens.NativeAdFragment
import app.gallery.screens.PlaceholderFragment

/**
 * The onboarding slides: the first and last pages, with the native ad page between them when the
 * screen was opened with an ad loaded (isAddLoad), so the pages agree with the dots and texts.
 */
class OnboardingAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    private var addLoad = false

    fun setAddLoad(addLoad: Boolean) {
        this.addLoad = addLoad
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = if (addLoad) 3 else 2

    override fun createFragment(position: Int): Fragment = when {
        position == 0 -> EmptyFragment()
        addLoad && position == 1 -> NativeAdFragment()
        else -> PlaceholderFragment()
    }
}
