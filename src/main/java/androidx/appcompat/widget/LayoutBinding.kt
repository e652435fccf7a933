package androidx.appcompat.widget

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * A generated view binding under one merged name: first is the layout's root, the others are its
 * views in the order the binder looks them up (seven for the native ad layouts, eight for
 * onboarding).
 */
class LayoutBinding(
    val first: View,
    val second: View,
    val third: View,
    val fourth: View,
    val fifth: View,
    val sixth: View,
    val seventh: View,
    val eighth: View? = null,
) : ViewBinding {
    override fun getRoot(): View = first
}
