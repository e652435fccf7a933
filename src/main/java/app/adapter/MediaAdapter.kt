/*
 * Backs three RecyclerView lists, with the mode set by the constructor. Mode 0 shows the items
 * stored under the app's current themeCode with their counts. Mode 1 shows every MediaType value
 * and checks the app's current theme. Mode 2 shows a PhotoDetails thumbnail grid with a selection
 * overlay and a play icon for videos. The untyped fields change meaning with mode, and each
 * override switches on mode and casts them. FolderGalleryAdapter nests mode 2 inside its album
 * rows, and openFullScreenImage maps a tapped item of such a row to its index in the full list
 * before opening FullScreenImageActivity.
 */
package app.adapter

import android.content.ComponentCallbacks2
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import app.analytics.ServiceLocator
import app.cache.GlideCacheStrategy
import app.gallery2.AdGatedClickListener
import app.gallery2.PhotoLongClickListener
import app.gallery2.ThumbnailViewHolder
import app.gallery.data.ImageData
import app.theme.MediaType
import com.bumptech.glide.load.resource.bitmap.CenterCrop as CropTransformation
import app.transform.DownscaleStrategy
import com.bumptech.glide.load.resource.bitmap.FitCenter as FitTransformation
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bramerel.gallery.secret.album.video.status.maker.PhotoApp
import com.bramerel.gallery.secret.album.video.status.maker.R
import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails
import com.bramerel.gallery.secret.album.video.status.maker.photovideostatus.activity.ImageSelectionActivity
import com.bramerel.gallery.secret.album.video.status.maker.photovideostatus.activity.VideoCreateActivity
import com.bramerel.gallery.secret.album.video.status.maker.ui.gallery.photos.FullScreenImageActivity
import app.ads.AdPlacement

import java.util.ArrayList
import java.util.Arrays

class MediaAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Set once per constructor: 0 for ImageSelectionActivity, 1 for VideoCreateActivity, 2 for the
     * FragmentActivity grid.
     */
    val mode: Int

    /**
     * Holds a LayoutInflater in modes 0 and 1 and a ServiceLocator in mode 2.
     */
    @JvmField val inflater: Any?
    @JvmField val context: ComponentCallbacks2
    /**
     * Holds the PhotoApp instance in modes 0 and 1 and the shown PhotoDetails list in mode 2. The
     * context field holds a Glide RequestManager in mode 0 and the activity in modes 1 and 2; both
     * are ComponentCallbacks2.
     */
    @JvmField val data: Any?
    @JvmField var items: Any? = null

    /**
     * Mode 2 setup. initialData is the row's PhotoDetails list, and secondaryData is the full list
     * kept in items for openFullScreenImage.
     */
    constructor(
        activity: FragmentActivity,
        initialData: ArrayList<*>,
        secondaryData: ArrayList<*>
    ) {
        mode = 2
        ArrayList<Any>()

        this.data = initialData
        this.context = activity
        this.items = secondaryData

        // The ServiceLocator is kept in inflater, and its ads provider is asked to load the
        // Internal placement as soon as the adapter is built, before any row binds.
        inflater = ServiceLocator()
        (inflater as ServiceLocator).getAdsProvider().load(AdPlacement.Internal, null)
    }

    /**
     * In mode 0, context is a Glide RequestManager tied to the activity and serves every thumbnail
     * load in this mode.
     */
    constructor(activity: ImageSelectionActivity) {
        mode = 0

        this.data = PhotoApp.instance
        this.inflater = LayoutInflater.from(activity)
        this.context = Glide.with(activity)
    }

    constructor(activity: VideoCreateActivity) {
        mode = 1

        // Holds every MediaType constant in declaration order, so row n shows the nth value.
        this.items = ArrayList(Arrays.asList(*MediaType.values()))
        this.data = PhotoApp.instance
        this.context = activity
        this.inflater = LayoutInflater.from(activity)
    }

    /**
     * The mode 0 count is read live each time: it is the size of whatever getItemsForKey returns
     * for the current themeCode.
     */
    override fun getItemCount(): Int = when (mode) {
        0 -> {
            val app = data as PhotoApp
            app.getItemsForKey(app.themeCode).size
        }

        1 -> (items as ArrayList<*>).size
        else -> (data as ArrayList<*>).size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (mode) {
        0 -> {
            val view = (inflater as LayoutInflater).inflate(R.layout.grid_item_selected_pic, parent, false)
            LabelledImageViewHolder(view).apply {
                image = view.findViewById(R.id.imgVideo)
                label = view.findViewById(R.id.view_no)
                container = view.findViewById(R.id.clGrid)
            }
        }

        1 -> CheckableTitleViewHolder(
            (inflater as LayoutInflater).inflate(R.layout.layout_video_item, parent, false)
        )

        else -> {
            val view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.gallery_media_viewholder,
                parent,
                false
            )
            ThumbnailViewHolder(view).apply {
                playIcon = view.findViewById(R.id.ivPlay)
                thumbnail = view.findViewById(R.id.iv_recents)
                container = view.findViewById(R.id.rlMediaViewHolder)
                overlay = view.findViewById(R.id.cardOverlay)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            0 -> {
                val item = holder as LabelledImageViewHolder
                val app = data as PhotoApp
                val key = app.getItemsForKey(app.themeCode)[position] as ImageData

                item.label.setSelected(true)
                // Example: imageCount 3 shows "3" on a translucent white background, while
                // imageCount 0 shows empty text on a fully transparent (0) background.
                val countText = key.imageCount.let { if (it == 0) "" else it.toString() }
                item.label.setText(countText)
                (context as RequestManager)
                    .load(key.imagePath)
                    .into(item.image)

                item.label.setBackgroundColor(
                    if (key.imageCount == 0) 0 else Color.parseColor("#9AFFFFFF")
                )

                val listener = SelectImageClickListener(this, item, key, position)
                item.container.setOnClickListener(listener)
            }

            1 -> {
                val holder = holder as CheckableTitleViewHolder
                val video = (items as ArrayList<*>)[position] as MediaType
                val app = data as PhotoApp

                // Loads the MediaType's preview resource through the application-level Glide
                // request manager.
                Glide.with(app)
                    .load(video.getPreviewRes())
                    .into(holder.thumbnail)

                holder.label.setText(video.toString())

                // Only the value equal to the app's current theme is checked.
                val isSelected = video == app.theme
                holder.checkBox.setChecked(isSelected)

                val listener = ThemeItemClickListener(this, position)
                holder.overlay.setOnClickListener(listener)
            }

            else -> {
                val holder = holder as ThumbnailViewHolder
                val activity = context as FragmentActivity
                val requestManager = Glide.with(activity)
                val requestBuilder = requestManager.asBitmap()

                requestBuilder
                    .optionalCenterCrop()
                    .fitCenter()
                    .load(((data as ArrayList<*>)[position] as PhotoDetails).path)
                    .diskCacheStrategy(GlideCacheStrategy.STANDARD)
                    .into(holder.thumbnail)

                val item = (data as ArrayList<*>)[position] as PhotoDetails

                // The overlay follows isSelected at bind time, so the item must be rebound after
                // the flag changes for the screen to update.
                if (item.isSelected) {
                    holder.overlay.setVisibility(View.VISIBLE)
                } else {
                    holder.overlay.setVisibility(View.GONE)
                }

                // A mieType containing "video", such as video/mp4, shows the play icon, while
                // image/jpeg hides it.
                val isVideo = item.mieType.contains("video")
                if (isVideo) {
                    holder.playIcon.setVisibility(View.VISIBLE)
                } else {
                    holder.playIcon.setVisibility(View.GONE)
                }

                val longClickListener = PhotoLongClickListener(this, position)
                holder.container.setOnLongClickListener(longClickListener)

                val adClickListener = AdGatedClickListener(this, position)
                holder.container.setOnClickListener(adClickListener)
            }
        }
    }

    companion object {
        /**
         * Call this only for a mode 2 adapter. It casts context to FragmentActivity and data and
         * items to PhotoDetails lists, and it needs the application context to be PhotoApp.
         */
        @JvmStatic
        fun openFullScreenImage(adapter: MediaAdapter, position: Int) {
            val activity = adapter.context as FragmentActivity
            val photoApp = activity.applicationContext as PhotoApp

            val photos = adapter.items as ArrayList<PhotoDetails>
            // The full list is stored on the app, and the index sent with the intent is computed
            // against this same list.
            photoApp.items = photos

            val path = (adapter.data as ArrayList<PhotoDetails>)[position].path

            // Finds the first entry in the full list with the tapped item's path. Example: tapped
            // path b in [a, b, c] gives 1, while a missing path or an empty list leaves 0.
            var index = 0
            if (photos.size > 0) {
                for (i in photos.indices) {
                    if (photos[i].path == path) {
                        index = i
                        break
                    }
                }
            }

            val intent = Intent(activity, FullScreenImageActivity::class.java)
            intent.putExtra("position", index)
            activity.startActivity(intent)
        }
    }
}
