/*
 * Fills a RecyclerView in one of three ways, chosen by which constructor runs and kept in mode.
 * Mode 0 shows one row per key of the app's item map and checks the key equal to themeCode. Mode 1
 * shows one titled row per map entry, each holding its own nested MediaAdapter. Mode 2 shows a
 * thumbnail grid from either a Uri list or a File list. The same untyped fields hold different
 * objects in each mode, so every override switches on mode and casts, and a field must be read
 * only as the type its mode's constructor stored.
 */
package app.adapter

import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.resource.gif.GifOptions
import app.gallery2.AlbumViewHolder
import app.gallery.holder.EmptyViewHolder
import app.gallery.holder.FullViewOpener
import app.gallery.holder.MediaActionListener
import app.gallery.data.ImageData
import app.sort.SortComparator
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bramerel.gallery.secret.album.video.status.maker.PhotoApp
import com.bramerel.gallery.secret.album.video.status.maker.R
import com.bramerel.gallery.secret.album.video.status.maker.utils.decorator.LinearLayoutManagerWrapper
import com.bramerel.gallery.secret.album.video.status.maker.photovideostatus.activity.ImageSelectionActivity

import java.io.File
import java.util.Collections

class FolderGalleryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Set once by the constructor: 0 for the key list with check boxes, 1 for titled album rows, 2
     * for the media grid. It picks the branch in every override.
     */
    val mode: Int

    /**
     * auxiliary holds the Glide RequestManager in mode 0, the RecycledViewPool shared by nested
     * rows in mode 1, and in mode 2 the thumbnail ImageView of the row last created or bound.
     * viewData holds a LayoutInflater in mode 0, the row titles in mode 1 and the second ImageView
     * in mode 2.
     */
    @JvmField var auxiliary: Any? = null
    /**
     * Holds the PhotoApp instance in mode 0, the key-to-list map whose size is the row count in
     * mode 1, and the FragmentActivity used for Glide in mode 2.
     */
    @JvmField val source: Any?
    @JvmField var viewData: Any? = null
    /**
     * Holds the map's keys in sorted order, one per row, in mode 0. In mode 1 it is the full list
     * handed to every nested MediaAdapter as its items. In mode 2 it holds File objects, read only
     * when the Uri list is empty.
     */
    @JvmField var entries: ArrayList<Any?> = ArrayList()
    /**
     * Holds the FragmentActivity in mode 1 and the Uri list in mode 2, and stays null in mode 0.
     */
    @JvmField var extra: Any? = null

    constructor(activity: ImageSelectionActivity) {
        mode = 0

        source = PhotoApp.instance
        auxiliary = Glide.with(activity)

        val map = (source as PhotoApp).itemsByKey
        // A null itemsByKey map gives an empty key list and so zero rows.
        entries = if (map != null) ArrayList<Any?>(map.keys) else ArrayList()
        viewData = LayoutInflater.from(activity)

        // Sorting happens before the first key is taken, so the key picked below depends on
        // SortComparator's order.
        Collections.sort(entries, SortComparator(12))

        // Each construction overwrites the app's themeCode with the first sorted key;
        // MediaAdapter's mode 0 counts and binds the items under that key. Example: keys sorting
        // to [A, B] make A the checked row. With no keys, themeCode keeps its old value.
        if (!entries.isEmpty()) {
            (source as PhotoApp).themeCode = entries[0] as String
        }
    }

    /**
     * Mode 1 setup. entries must really be an ArrayList, or the cast below throws
     * ClassCastException.
     */
    constructor(
        source: HashMap<*, *>,
        fragmentActivity: FragmentActivity?,
        entries: List<Any?>
    ) {
        mode = 1
        // Every nested RecyclerView gets this one pool, so thumbnail holders can move between rows
        // instead of each row keeping its own.
        auxiliary = RecyclerView.RecycledViewPool()

        this.extra = fragmentActivity
        this.source = source
        this.entries = entries as ArrayList<Any?>
        // Row titles and row order come from this snapshot of the map's keys, taken in HashMap
        // iteration order at construction.
        viewData = ArrayList<Any?>(source.keys)
    }

    /**
     * Mode 2 setup. paths should hold File objects and uris should hold Uri objects. A non-empty
     * uris list wins over paths, both for the row count and for binding.
     */
    constructor(
        activity: FragmentActivity,
        paths: ArrayList<Any?>,
        uris: ArrayList<*>
    ) {
        mode = 2
        entries = ArrayList()

        source = activity
        entries = paths
        extra = uris
    }

    /**
     * Example for mode 2: 3 Uris and 10 files give 3 rows, while 0 Uris and 10 files give 10.
     */
    override fun getItemCount(): Int = when (mode) {
        0 -> entries.size
        1 -> (source as HashMap<*, *>).size
        else -> {
            val uriList = extra as ArrayList<*>
            if (uriList.size > 0) {
                uriList.size
            } else {
                entries.size
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (mode) {
        0 -> CheckableItemViewHolder(
            (viewData as LayoutInflater).inflate(R.layout.select_folder_layout, parent, false)
        )

        // Each album row gets a title and its own RecyclerView. The nested adapter and layout
        // manager are attached in onBindViewHolder, not here.
        1 -> {
            val view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.list_item_gallery_fragment,
                parent,
                false
            )
            AlbumViewHolder(view).apply {
                title = view.findViewById(R.id.albumTitle)
                recycler = view.findViewById(2131362177)
            }
        }

        else -> {
            val view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.photo_gallery_viewholder,
                parent,
                false
            )
            val holder = EmptyViewHolder(view)
            // The row's image views are kept on the adapter, not on the holder
            auxiliary = view.findViewById<ImageView>(2131362621)
            viewData = view.findViewById<ImageView>(2131362626)
            holder
        }
    }

    /**
     * In mode 2 the position is returned as the view type, so every row has its own type and
     * RecyclerView never rebinds a holder made for one position at another. Modes 0 and 1 keep the
     * single default type.
     */
    override fun getItemViewType(position: Int): Int = when (mode) {
        2 -> position
        else -> super.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            0 -> {
                val holder = holder as CheckableItemViewHolder
                val key = entries[position] as String
                val app = source as PhotoApp
                // Only the first item under each key is used, for the row's name and thumbnail. A
                // key whose list is empty makes this index throw.
                val value = app.getItemsForKey(key)[0] as ImageData

                holder.label.setSelected(true)
                holder.label.setText(value.folderName)

                val requestManager = auxiliary as RequestManager
                requestManager.load(value.imagePath)
                    .into(holder.thumbnail)

                // The check box marks the key equal to the app's current themeCode.
                val isSelected = key == app.themeCode
                holder.checkBox.setChecked(isSelected)

                val listener = SetTitleClickListener(this, key, value)
                holder.overlay.setOnClickListener(listener)
            }

            1 -> {
                val holder = holder as AlbumViewHolder
                // The title is read from the key snapshot by position, and the same key then looks
                // up that row's item list in the map.
                val title = viewData as ArrayList<*>
                holder.title.setText(title[position] as CharSequence)

                val recycler = holder.recycler
                recycler.getContext()

                var layoutManager: LinearLayoutManager =
                    LinearLayoutManagerWrapper(4)

                val sourceMap = source as HashMap<*, *>
                val key = title[position]
                val items = sourceMap[key] as ArrayList<*>

                // Asks the nested list to prefetch as many items as this row holds when it first
                // comes into view.
                layoutManager.setInitialPrefetchItemCount(items.size)

                val sourceList = sourceMap[title[position]] as ArrayList<*>
                val fragmentActivity = extra as FragmentActivity

                // The nested MediaAdapter runs in its mode 2. The row's list is what it shows, and
                // entries is the full list that openFullScreenImage publishes and searches for the
                // tapped path.
                val adapter = MediaAdapter(
                    fragmentActivity,
                    sourceList,
                    entries
                )

                recycler.setLayoutManager(layoutManager)
                recycler.setAdapter(adapter)
                // The shared pool is set on every bind, so all rows draw holders from the one pool
                // made in the constructor.
                recycler.setRecycledViewPool(auxiliary as RecyclerView.RecycledViewPool)
            }

            else -> {
                val holder = holder as EmptyViewHolder
                // Both views are fetched again from this holder, so the loads below target this
                // row rather than the last row created.
                auxiliary = holder.itemView.findViewById<ImageView>(2131362621)
                viewData = holder.itemView.findViewById<ImageView>(2131362626)
                val uris = extra as ArrayList<*>

                val activity = source as FragmentActivity
                val requestManager = Glide.with(activity)

                // A non-empty Uri list is the data source and the File list is the fallback,
                // matching getItemCount.
                if (uris.size > 0) {
                    val uri = uris[position] as Uri
                    // Loaded as a Drawable with GIF animation disabled, so a GIF shows a still
                    // frame.
                    requestManager.`as`(Drawable::class.java)
                        .load(uri)
                        .placeholder(2131230930)
                        .set(GifOptions.DISABLE_ANIMATION, true)
                        .into(auxiliary as ImageView)

                    val uriPath = (uris[position] as Uri).path
                    // The second image view shows only for paths ending in .mp4: /x/clip.mp4 shows
                    // it and /x/pic.jpg hides it. A null Uri path makes !! throw.
                    if (uriPath!!.endsWith(".mp4")) {
                        (viewData as ImageView).setVisibility(View.VISIBLE)
                    } else {
                        (viewData as ImageView).setVisibility(View.GONE)
                    }
                } else {
                    requestManager.load((entries[position] as File).absolutePath)
                        .placeholder(2131230930)
                        .set(GifOptions.DISABLE_ANIMATION, true)
                        .into(auxiliary as ImageView)

                    val filePath = (entries[position] as File).absolutePath
                    if (filePath.endsWith(".mp4")) {
                        (viewData as ImageView).setVisibility(View.VISIBLE)
                    } else {
                        (viewData as ImageView).setVisibility(View.GONE)
                    }
                }

                (viewData as ImageView).setOnClickListener(
                    MediaActionListener(this, position, 2)
                )

                holder.itemView.setOnClickListener(
                    FullViewOpener(this, position)
                )
            }
        }
    }
}
