package androidx.appcompat.widget

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * A generated view binding under one merged name. The native ad layouts hand it seven views, the
 * root first; onboarding hands it its root and then seven views, the root kept apart.
 */
class LayoutBinding(
    val first: View,
    val second: View,
    val third: View,
    val fourth: View,
    val fifth: View,
    val sixth: View,
    val seventh: View,
) : ViewBinding {
    private var rootView: View = first

    constructor(
        root: View,
        first: View,
        second: View,
        third: View,
        fourth: View,
        fifth: View,
        sixth: View,
        seventh: View,
    ) : this(first, second, third, fourth, fifth, sixth, seventh) {
        rootView = root
    }

    override fun getRoot(): View = rootView
}
