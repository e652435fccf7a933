/*
 * Shows a frameless dialog that plays the video named by its argument through a GL surface and
 * lets the user pick a filter from a horizontal strip of thumbnails. Each tap on the strip reaches
 * onItemClick through AdCallback, which builds a fresh GlFilter and applies it to the surface. The
 * player and surface exist only between onResume and onPause: onResume builds both and wires them
 * together, and onPause stops, releases and drops them, so code that touches them must tolerate
 * null outside that window. Button and touch events go to separate listener objects that are
 * handed this fragment.
 */
package app.filter

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.photo.task.AdCallback
import app.photovideo.listeners.MusicListAdapter
import app.ui.holder.FilterType
import util.PathUtils
import glfilter.GlFilter
import app.video.render.PlayerSurfaceView
import app.video.render.VideoSizeListener
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.bramerel.gallery.secret.album.video.status.maker.R
import com.bramerel.gallery.secret.album.video.status.maker.videoeditor.effetcs.MovieWrapperView

class VideoFilterDialogFragment : DialogFragment(), AdCallback.ItemClickTarget {

    lateinit var progressBar: ProgressBar
    lateinit var durationText: TextView
    lateinit var progressLayout: RelativeLayout
    /**
     * Read by FilterResultRunnable, which casts it to VideoEditorActivity; nothing here assigns
     * it, so it must be set before that runnable runs.
     */
    lateinit var listener: EditorListener
    /**
     * Taken from the "param1" argument in onCreate and parsed in onResume; a missing argument
     * leaves it null.
     */
    var videoUri: String? = null
    lateinit var start_codec_button: TextView
    lateinit var recyclerView: RecyclerView
    lateinit var layout_movie_wrapper: MovieWrapperView
    lateinit var previewImage: ImageView
    lateinit var back: ImageView

    var filterGlView: PlayerSurfaceView? = null
    var player: ExoPlayer? = null
    /**
     * Path of the filtered output; FilterResultRunnable dereferences it with !! on success, so it
     * must be assigned before then.
     */
    var filePath: String? = null

    var initialFilter: GlFilter? = null
    var selectedFilter: GlFilter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Draws the dialog without the platform dialog frame, using the light theme.
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Light)
        arguments?.let { videoUri = it.getString("param1") }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(R.layout.fragment_video_filter_dialog, container, false)

        back = view.findViewById<ImageView>(R.id.imgClose)!!
        start_codec_button = view.findViewById<TextView>(R.id.imgNextVideoFilter)!!
        // Starts disabled; nothing in this fragment turns it back on.
        start_codec_button.isEnabled = false

        layout_movie_wrapper = view.findViewById<MovieWrapperView>(R.id.gl_layout)!!
        previewImage = view.findViewById<ImageView>(R.id.preView)!!
        recyclerView = view.findViewById<RecyclerView>(R.id.imgRecyclerView)!!

        progressBar = view.findViewById<ProgressBar>(R.id.progressBar)!!
        durationText = view.findViewById<TextView>(R.id.title)!!
        progressLayout = view.findViewById<RelativeLayout>(R.id.layoutPrograssEffectVideo)!!

        recyclerView.setHasFixedSize(true)

        recyclerView.layoutManager = LinearLayoutManager(
            requireActivity(),
            LinearLayoutManager.HORIZONTAL,
            false
        )
        (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        // Enum declaration order; the same list goes to the adapter and to AdCallback, so a row's
        // position indexes into it.
        val filterList = FilterType.values().asList()

        val thumbnails = ArrayList<Int>()

        // Thumbnail ids are added in a fixed order that is not strictly numeric (03, 05, 04; 22
        // before 21; 28 after 30); keep that order when editing, since this list is handed to the
        // adapter beside filterList.
        thumbnails.apply {
            PathUtils.addDrawables(
                R.drawable.thumbnail_preset_01,
                this,
                R.drawable.thumbnail_preset_03,
                R.drawable.thumbnail_preset_05,
                R.drawable.thumbnail_preset_04
            )
            PathUtils.addDrawables(
                R.drawable.thumbnail_preset_06,
                this,
                R.drawable.thumbnail_preset_07,
                R.drawable.thumbnail_preset_08,
                R.drawable.thumbnail_preset_09
            )
            PathUtils.addDrawables(
                R.drawable.thumbnail_preset_10,
                this,
                R.drawable.thumbnail_preset_11,
                R.drawable.thumbnail_preset_12,
                R.drawable.thumbnail_preset_13
            )
            PathUtils.addDrawables(
                R.drawable.thumbnail_preset_14,
                this,
                R.drawable.thumbnail_preset_15,
                R.drawable.thumbnail_preset_16,
                R.drawable.thumbnail_preset_17
            )
            PathUtils.addDrawables(
                R.drawable.thumbnail_preset_18,
                this,
                R.drawable.thumbnail_preset_19,
                R.drawable.thumbnail_preset_20,
                R.drawable.thumbnail_preset_22
            )
            PathUtils.addDrawables(
                R.drawable.thumbnail_preset_21,
                this,
                R.drawable.thumbnail_preset_23,
                R.drawable.thumbnail_preset_24,
                R.drawable.thumbnail_preset_25
            )

            PathUtils.addDrawables(
                R.drawable.thumbnail_preset_26,
                this,
                R.drawable.thumbnail_preset_27,
                R.drawable.thumbnail_preset_29,
                R.drawable.thumbnail_preset_30
            )
            PathUtils.addDrawables(
                R.drawable.thumbnail_preset_28,
                this,
                R.drawable.thumbnail_preset_31,
                R.drawable.thumbnail_preset_32,
                R.drawable.thumbnail_preset_33
            )
            PathUtils.addDrawables(
                R.drawable.thumbnail_preset_34,
                this,
                R.drawable.thumbnail_preset_35,
                R.drawable.thumbnail_preset_36,
                R.drawable.thumbnail_preset_37
            )
            add(R.drawable.thumbnail_preset_38)
        }

        requireActivity()
        // AdCallback gets this fragment as its click target, which is how taps arrive at
        // onItemClick.
        recyclerView.adapter = MusicListAdapter(
            thumbnails,
            filterList,
            AdCallback(11, this, filterList)
        )

        initialFilter = null
        initialFilter = FilterType.createGlFilter(FilterType.DEFAULT,requireActivity())

        // One listener class serves both buttons; its second argument tells them apart, 0 here and
        // 1 for back.
        start_codec_button.setOnClickListener(DialogClickListener(this,0))

        layout_movie_wrapper.setOnTouchListener(
            BrushChangeHandler(
                this
            )
        )

        back.setOnClickListener(DialogClickListener(this,1))

        return view
    }

    /**
     * Uses !! on the surface and the player, so it relies on onResume having built them first.
     */
    override fun onPause() {
        super.onPause()

        filterGlView!!.onPause()
        // Detaching the surface matters because onResume adds a new one each time; without this,
        // surfaces would pile up in the wrapper.
        layout_movie_wrapper.removeAllViews()
        // With the surface nulled, onItemClick stops applying filters until onResume rebuilds it.
        filterGlView = null
        player!!.stop()
        player!!.release()
        player = null
    }

    override fun onResume() {
        super.onResume()

        val trackSelector = DefaultTrackSelector(requireContext())

        // A new player is built on every resume because onPause released the previous one.
        this.player = ExoPlayer.Builder(requireContext()).setTrackSelector(trackSelector).build()

        val bandwidthMeter =
            DefaultBandwidthMeter.Builder(requireContext()).build()

        val dataSourceFactory = DefaultDataSourceFactory(
            requireContext(),
            Util.getUserAgent(requireContext(), "Gallery 2022"), bandwidthMeter
        )

        // Uri.parse throws on a null string, so the "param1" argument must be supplied.
        val mediaItem = MediaItem.fromUri(Uri.parse(videoUri))
        player!!.setMediaItem(mediaItem)
        player!!.prepare()

        player!!.addListener(PlayerStateListener(this))

        filterGlView = PlayerSurfaceView(requireActivity())

        // release a player the view may already hold before attaching the new one
        val previousPlayer = filterGlView!!.player
        if (previousPlayer != null) {
            previousPlayer.release()
            filterGlView!!.player = null
        }
        filterGlView!!.player = player

        // The surface gets the player twice, as the view's player and as its renderer's, and a
        // VideoSizeListener tied to the surface is added to the player.
        player!!.addListener(VideoSizeListener(filterGlView!!))
        filterGlView!!.renderer!!.player = player

        val params = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )

        filterGlView!!.layoutParams = params
        layout_movie_wrapper.addView(filterGlView)

        // Resumed only after it has been added to the wrapper and given a player.
        filterGlView!!.onResume()
        // Every resume starts over from the DEFAULT filter, discarding whatever was picked before
        // the pause.
        selectedFilter = FilterType.createGlFilter(FilterType.DEFAULT,requireActivity())

        filterGlView!!.setGlFilter(selectedFilter)
    }

    /** A tapped filter row: its filter becomes the selected one and is shown on the preview. */
    override fun onItemClick(items: List<*>, position: Int) {
        // Builds a new filter instance on each tap; the cast throws if the clicked item is not a
        // FilterType.
        selectedFilter = FilterType.createGlFilter(items[position] as FilterType, requireActivity())
        // Between onPause and onResume the surface is null, so the pick is only stored, and
        // onResume then overwrites it with the default.
        filterGlView?.setGlFilter(selectedFilter)
    }
}
