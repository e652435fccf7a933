/*
 * Finds each view of a language row once, when the holder is built, so binding does no further
 * lookups. Every lookup is force-unwrapped, so a layout missing any of these ids fails at
 * creation. It also keeps the creating adapter, which LanguageAdapter reads back while binding.
 */
package language

import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class LanguageViewHolder(val adapter: LanguageAdapter, view: View) :
    RecyclerView.ViewHolder(view) {
    val icon: ImageView
    val container: RelativeLayout
    val badge: ImageView
    val radioButton: RadioButton
    val titleView: TextView
    val subtitleView: TextView
    init {
        icon = view.findViewById<ImageView>(2131362627)!!
        container = view.findViewById<RelativeLayout>(2131362730)!!
        badge = view.findViewById<ImageView>(2131362430)!!
        val extraIcon: ImageView = view.findViewById<ImageView>(2131363214)!!
        radioButton = view.findViewById<RadioButton>(2131363318)!!
        titleView = view.findViewById<TextView>(2131362639)!!
        subtitleView = view.findViewById<TextView>(2131362823)!!
    }
}
