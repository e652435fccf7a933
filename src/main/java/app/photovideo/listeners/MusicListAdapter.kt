/*
 * Drives one RecyclerView list in one of four fixed modes, chosen by the constructor and kept in
 * viewType: a single-choice list of folder paths with checkboxes, a filter strip with a badge on
 * the chosen thumbnail, a grid of image files loaded through Glide, and a palette of background
 * drawables and solid colours. The untyped slots data, selection and source hold different objects
 * in each mode. getItemCount, onCreateViewHolder and onBindViewHolder cast them by viewType, so
 * each slot must hold what its mode's branch expects. selectedPosition marks the chosen row, and
 * the bind code reads it to place the highlight.
 */
package app.photovideo.listeners

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.gallery.data.FolderInfo
import app.gallery.holder.ImageViewHolder
import app.gallery.holder.MediaActionListener
import app.bridge.ClickDispatcher
import app.photo.task.AdCallback
import app.ui.holder.FilterItemClickListener
import app.ui.holder.FilterType
import app.ui.holder.ItemViewHolder
import com.bumptech.glide.Glide
import com.bramerel.gallery.secret.album.video.status.maker.photovideostatus.activity.MusicListActivity
import com.bramerel.gallery.secret.album.video.status.maker.videostatus.ui.VideoEditorActivity
import r3.BackgroundOption
import r3.BackgroundViewHolder
import processing.ProcessingDialog
import W6.ColorPalette
import java.io.File

class MusicListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Fixed for the adapter's life; it picks the branch in every override, and onCreateViewHolder
     * ignores the type RecyclerView passes in favour of it.
     */
    val viewType: Int
    /**
     * Row items: a FolderInfo list in mode 0, thumbnail integers in mode 1, the activity given to
     * Glide.with in mode 2, and a BackgroundOption list in mode 3.
     */
    var data: Any? = null
    /**
     * Modes 1 and 3 highlight the row equal to this. In mode 0, TrackSelectClickListener compares
     * it with the tapped row to decide whether to reload. In mode 2, getItemCount returns it as
     * the row count.
     */
    var selectedPosition: Int = 0
    /**
     * Holds the checked-row SparseBooleanArray in mode 0, the FilterType list that sets the row
     * count in mode 1, and the ProcessingDialog in mode 3.
     */
    var selection: Any? = null
    /**
     * Holds the activity in mode 0, the AdCallback in mode 1, the String array of file paths in
     * mode 2, and the Context used for getDrawable in mode 3.
     */
    var source: Any? = null

    /**
     * Only the mode is set here, so data and source must be assigned before rows are bound, or the
     * mode 2 casts throw.
     */
    constructor() : super() {
        this.viewType = 2
    }

    /**
     * Row 0 starts checked to match selectedPosition 0. patches must be non-null, because
     * getItemCount casts data without a null check.
     */
    constructor(activity: MusicListActivity, patches: ArrayList<FolderInfo>?) :
            super() {
        this.viewType = 0
        source = activity
        data = patches
        val array = SparseBooleanArray()
        selection = array
        array.put(0, true)
    }

    /**
     * The row count comes from filters, so items needs at least as many entries as filters.
     */
    constructor(items: ArrayList<Int>, filters: List<FilterType>, callback: AdCallback) :
            super() {
        this.viewType = 1
        this.selectedPosition = 0
        data = items
        selection = filters
        source = callback
    }

    constructor(context: Context, dialog: ProcessingDialog) :
            super() {
        this.viewType = 3
        // Seventeen fixed options are added, then one colour option per palette code except the
        // last two. For example, a 10-code palette adds 8 swatches, for 25 rows in all.
        val list = ArrayList<BackgroundOption>()
        data = list
        source = context
        selection = dialog
        list.add(BackgroundOption(2131230894, "Blur"))
        list.add(BackgroundOption(2131100535, "White"))
        list.add(BackgroundOption(2131099689, "Black"))
        list.add(BackgroundOption(2131231192, "G1"))
        list.add(BackgroundOption(2131231200, "G2"))
        list.add(BackgroundOption(2131231201, "G3"))
        list.add(BackgroundOption(2131231202, "G4"))
        list.add(BackgroundOption(2131231203, "G5"))
        list.add(BackgroundOption(2131231194, "G11"))
        list.add(BackgroundOption(2131231193, "G10"))
        list.add(BackgroundOption(2131231204, "G6"))
        list.add(BackgroundOption(2131231205, "G7"))
        list.add(BackgroundOption(2131231195, "G13"))
        list.add(BackgroundOption(2131231196, "G14"))
        list.add(BackgroundOption(2131231197, "G16"))
        list.add(BackgroundOption(2131231198, "G17"))
        list.add(BackgroundOption(2131231199, "G18"))
        val colorCodes = ColorPalette.getColorCodes()
        // With two or fewer codes the range is empty, and only the fixed options remain.
        for (i in 0 until colorCodes.size - 2) {
            val options = data as ArrayList<BackgroundOption>
            // Color.parseColor throws IllegalArgumentException on an unparsable code, which aborts
            // construction.
            val parseColor = Color.parseColor(colorCodes.get(i) as String)
            val option = BackgroundOption()
            option.value = parseColor
            option.label = ""
            // isColor tells onBindViewHolder to paint value as a raw colour rather than use it as
            // a background resource.
            option.isColor = true
            options.add(option)
        }
    }

    override fun getItemCount(): Int {
        when (viewType) {
            0 -> {
                val tracks = data as ArrayList<*>
                return tracks.size
            }
            // Counts the filter names, not the thumbnail list.
            1 ->return (selection as List<*>).size
            2  -> return selectedPosition
            else -> return (data as ArrayList<*>).size
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                val h = holder as CheckBoxViewHolder
                val tracks = data as ArrayList<*>
                val folderPath = (tracks.get(position) as FolderInfo).folderPath
                val checkBox = h.checkBox
                checkBox.setText(folderPath)
                // Reading with a default of false leaves every row missing from the array
                // unchecked. TrackSelectClickListener keeps only one entry set to true.
                checkBox.setChecked((selection as SparseBooleanArray).get(position, false))
                checkBox.setOnClickListener(TrackSelectClickListener(
                    this,
                    position,
                    source as MusicListActivity
                ))
                h.itemView.setOnClickListener(ClickDispatcher(h, 6))
                return
            }
            1 -> {
                val itemHolder = holder as ItemViewHolder
                val s = ((selection as List<*>).get(position) as FilterType).name
                itemHolder.titleView.setText(s)
                val intValue = (data as ArrayList<*>).get(position) as Int
                val imageView = itemHolder.imageView
                imageView.setImageResource(intValue)
                // 0 and 8 are View.VISIBLE and View.GONE, so only the selected filter shows its
                // badge.
                val visibility = if (selectedPosition == position) 0 else 8
                itemHolder.badgeView.setVisibility(visibility)
                imageView.setOnClickListener(
                    FilterItemClickListener(
                        this,
                        position
                    )
                )
                return
            }
            2 -> {
                val h = holder as ImageViewHolder
                    val requestManager = Glide.with(data as VideoEditorActivity)
                    // source must be a String array of paths at least as long as the row count.
                    val file = File((source as Array<String>)[position])
                    val requestBuilder = requestManager.`as`(Drawable::class.java)
                    requestBuilder.load(file)
                    requestBuilder.into(h.image)
                    val clickListener =
                        MediaActionListener(this, position, 1)
                    h.image.setOnClickListener(clickListener)
                    return
            }
            else -> {
                val h = holder as BackgroundViewHolder
                val option = (data as ArrayList<*>).get(position) as BackgroundOption
                val isColor = option.isColor
                val value = option.value
                if (isColor) {
                    h.swatch.setBackgroundColor(value)
                } else {
                    h.swatch.setBackgroundResource(value)
                }
                val selected = selectedPosition
                val context = source as Context
                // Only the row equal to selectedPosition gets the first border drawable. Rebinding
                // after selectedPosition changes moves the highlight.
                if (selected == position) {
                    h.border.setBackground(context.getDrawable(2131230952))
                } else {
                    h.border.setBackground(context.getDrawable(2131230951))
                }
                return
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.getContext())
                    .inflate(2131558653, parent, false)
                val h = CheckBoxViewHolder(view)
                // The checkBox field is filled after construction and must be set before the
                // holder is bound.
                h.checkBox = view.findViewById<CheckBox>(2131362980)
                return h
            }
            1 -> {
                val view = LayoutInflater.from(parent.getContext()).inflate(2131558758, parent, false)
                val itemHolder = ItemViewHolder(view)
                itemHolder.titleView = view.findViewById<TextView>(2131362635)
                itemHolder.imageView = view.findViewById<ImageView>(2131362524)
                itemHolder.badgeView = view.findViewById<ImageView>(2131363111)
                return itemHolder
            }
            2 -> {
                val view = LayoutInflater.from(parent.getContext()).inflate(2131558616, parent, false)
                val h = ImageViewHolder(view)
                h.image = view.findViewById<ImageView>(2131362452)
                return h
            }
            else -> {
                val view = LayoutInflater.from(parent.getContext()).inflate(2131558777, parent, false)
                return BackgroundViewHolder(this, view)
            }
        }
    }
}
