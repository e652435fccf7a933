/*
 * Handles a tap on a language row, identically for both modes. It shows the language card, stores
 * the row position in the static selectedLanguageIndex and refreshes context.languagesAdapter, so
 * rows rebind against the new index.
 */
package language

import android.view.View
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.SelectLanguageActivity

class LanguageClickListener
    (val adapter: LanguageAdapter, val position: Int, val mode: Int) : View.OnClickListener
{
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val languageAdapter = adapter
                val activity = languageAdapter.activity

                // activity must be non-null, or the !! throws a NullPointerException.
                activity!!.showLanguageCard()
                SelectLanguageActivity.selectedLanguageIndex = position
                val context = languageAdapter.context
                // The refreshed list is the one context.languagesAdapter names, which need not be
                // this listener's adapter.
                val languagesAdapter = context.languagesAdapter
                languagesAdapter.notifyDataSetChanged()
                return
            }
            else -> {
                val languageAdapter = adapter
                val activity = languageAdapter.activity

                activity!!.showLanguageCard()
                SelectLanguageActivity.selectedLanguageIndex = position
                val context = languageAdapter.context
                val languagesAdapter = context.languagesAdapter
                languagesAdapter.notifyDataSetChanged()
                return
            }
        }
    }
}
