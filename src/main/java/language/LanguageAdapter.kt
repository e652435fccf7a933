/*
 * Lists languages with a badge, title, subtitle and radio button, and highlights the row whose
 * index equals the static SelectLanguageActivity.selectedLanguageIndex. Each row's radio button
 * and container get a LanguageClickListener that changes that index and triggers a refresh, so the
 * selection lives in the activity's static field rather than in this adapter.
 */
package language

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util.wrapper.MediaDetails
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.SelectLanguageActivity
import androidx.core.content.ContextCompat

class LanguageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    lateinit var context: SelectLanguageActivity
    /**
     * Must be assigned before RecyclerView asks for the count; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var arrayList: ArrayList<MediaDetails>
    /**
     * Stays null unless assigned, and LanguageClickListener force-unwraps it on every click.
     */
    var activity: SelectLanguageActivity? = null

    companion object {
        init {
            ArrayList<MediaDetails>()
        }
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Each position is its own view type, but onCreateViewHolder ignores the value and
        // inflates one layout for all rows.
        return position
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val languageHolder = holder as LanguageViewHolder
        val owner = languageHolder.adapter
        val backgroundList = owner.arrayList
        // The MediaDetails field named position supplies the badge's background resource.
        val backgroundRes = backgroundList.get(position).position
        languageHolder.badge.setBackgroundResource(backgroundRes)
        val titleList = owner.arrayList
        val title = titleList.get(position).title
        val titleView = languageHolder.titleView
        titleView.setText(title)
        val subtitleList = owner.arrayList
        val subtitle = subtitleList.get(position).subtitle
        languageHolder.subtitleView.setText(subtitle)
        // 8 is View.GONE, so the icon is hidden on every row.
        languageHolder.icon.setVisibility(8)
        val selected = SelectLanguageActivity.selectedLanguageIndex
        val radioButton = languageHolder.radioButton
        // The selected row only gets its colour and background here. setChecked(false) is called
        // just for the other rows.
        if (position == selected) {
            val ctx = owner.context
            titleView.setTextColor(ContextCompat.getColor(ctx, 2131099696))
            radioButton.setBackgroundResource(2131231607)
        } else {
            val ctx = owner.context
            titleView.setTextColor(ContextCompat.getColor(ctx, 2131099689))
            radioButton.setBackgroundResource(2131231608)
            radioButton.setChecked(false)
        }
        // Modes 0 and 1 behave the same, so tapping the radio button or the container selects the
        // row.
        radioButton.setOnClickListener(LanguageClickListener(this, position, 0))
        val containerListener = LanguageClickListener(this, position, 1)
        languageHolder.container.setOnClickListener(containerListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.getContext())
            .inflate(2131558656, parent, false)
        val holder = LanguageViewHolder(this, view)
        return holder
    }
}
