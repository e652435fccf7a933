/*
 * Video editing screen in which an ExoPlayer shows the current file. The music, filter and trim
 * actions each produce a new file that comes back through onActivityResult or a dialog callback.
 * edited moves the player to that file and passes it to saveVideo, which may show an internal ad
 * before opening the save screen. The ads provider is loaded once in onCreate so that isAdReady
 * can be true by the time back or save is pressed. player and path are the shared state, and each
 * new file replaces both.
 */
package com.bramerel.gallery.secret.album.video.status.maker.videoeditor

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.ads.AdPlacement
import app.analytics.ServiceLocator
import app.bridge.ComponentFactory
import app.databinding.VideoPlayerBindingBase
import app.filter.AudioMixDialogFragment
import app.filter.EditorListener
import app.filter.VideoFilterDialogFragment
import app.filter.TabClickListener
import app.passcode.LoadingAdDialog
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.bramerel.gallery.secret.album.video.status.maker.PhotoApp
import com.bramerel.gallery.secret.album.video.status.maker.R
import com.bramerel.gallery.secret.album.video.status.maker.photovideostatus.activity.MusicListActivity
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.BaseActivity
import com.bramerel.gallery.secret.album.video.status.maker.videostatus.ui.SaveVideoFileActivity
import com.bramerel.gallery.secret.album.video.status.maker.videostatus.ui.VideoEditorActivity as VideoEditorActivity2
import com.bramerel.gallery.secret.album.video.status.maker.videostatus.ui.VideoTrimActivity

/**
 * Plays the video named by the "path" extra and changes it: music (cut, then mixed in), a filter, a trim.
 * Each change writes a new file, which is then offered to save, with an internal ad first for
 * non-premium users.
 */
class VideoEditorActivity : BaseActivity(), EditorListener, TabClickListener {

    var player: SimpleExoPlayer? = null
    lateinit var binding: VideoPlayerBindingBase
    var path: String? = null

    private val preferences by lazy {
        ComponentFactory(10).invoke() as ServiceLocator
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_editor2)

        // Preloads the internal placement; onBackPressed and saveVideo show an ad only once this
        // load reports ready.
        preferences.getAdsProvider().load(
            AdPlacement.Internal,
            null
        )

        val title = resources.getString(R.string.l1)
        binding.toolbarBinding.label.setText(title)

        // This is null when the extra is absent, and the path!! below then throws, so callers must
        // pass it.
        path = intent.getStringExtra("path")

        binding.toolbarBinding.image.setOnClickListener {
            onBackPressed()
        }

        // Music: the cutter picks and cuts a song, then AudioMixDialogFragment mixes it in.
        binding.layoutBottom.setOnClickListener {
            startActivityForResult(Intent(this, MusicListActivity::class.java), MUSIC_REQUEST)
        }

        binding.layoutControls.setOnClickListener {
            val dialog = VideoFilterDialogFragment()
            // The filter dialog reads the source file from the param1 argument and reports back
            // through this activity as its listener.
            dialog.arguments = Bundle().apply { putString("param1", path) }
            dialog.listener = this
            dialog.show(supportFragmentManager, "filter")
        }

        findViewById<View>(R.id.layout_trim)!!.setOnClickListener {
            // The static result is cleared first so onActivityResult does not pick up a path left
            // over from an earlier trim.
            VideoEditorActivity2.trimmedVideoPath = null
            startActivityForResult(Intent(this, VideoTrimActivity::class.java).putExtra("path", path), TRIM_REQUEST)
        }

        initializePlayer(path!!)

    }

    companion object {
        const val DEFAULT_VALUE = 0
        const val MUSIC_REQUEST = 11
        const val TRIM_REQUEST = 12
    }

    /** The cut song goes to the mix dialog; the trimmed video (trimmedVideoPath) replaces the one shown and is saved. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The song name is read from the app-wide current task, not from the result Intent.
        val song = PhotoApp.instance.currentTask?.displayName
        if (requestCode == MUSIC_REQUEST && resultCode == RESULT_OK && song != null) {
            AudioMixDialogFragment.newInstance(path, song).show(supportFragmentManager, "music")
        } else if (requestCode == TRIM_REQUEST && VideoEditorActivity2.trimmedVideoPath != null) {
            edited(VideoEditorActivity2.trimmedVideoPath)
        }
    }

    /** A change was written to a new file: it is shown and saved. */
    fun edited(file: String) {
        path = file
        // The old player is released before initializePlayer overwrites the field; otherwise it
        // would stay alive with no reference to release it.
        player?.release()
        initializePlayer(file)
        saveVideo(file)
    }

    override fun onBackPressed() {
        if (preferences.getAdsProvider().isAdReady()) {
            // The loading dialog stays up until the ad's completion callback dismisses it and
            // finishes the activity.
            val dialog: Dialog = LoadingAdDialog(this)
            dialog.show()
            preferences.getAdsProvider().showAd(this, AdPlacement.Internal) {
                dialog.dismiss()
                finish()
            }
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        // This relies on onCreate having reached initializePlayer, after which player is non-null.
        player!!.playWhenReady = false
        player!!.release()
        super.onDestroy()
    }

    fun initializePlayer(path: String) {
        // Builds a new player on every call; a caller replacing the file releases the previous one
        // first, as edited does.
        player = SimpleExoPlayer.Builder(this).build()
        val mediaItem = MediaItem.fromUri(path)
        player!!.addMediaItem(mediaItem)
        binding.playerView.setPlayer(player)
        player!!.prepare()
    }

    override fun saveVideo(filePath: String) {

        // Premium users skip ads. Others see the internal ad only when one is ready, and the save
        // screen opens in every case.
        if (preferences.getAdConfig().isPremium()) {
            openSaveScreen(filePath)
        } else if (preferences.getAdsProvider().isAdReady()) {
            val dialog: Dialog = LoadingAdDialog(this)
            dialog.show()
            preferences.getAdsProvider().showAd(this, AdPlacement.Internal) {
                dialog.dismiss()
                openSaveScreen(filePath)
            }
        } else {
            openSaveScreen(filePath)
        }

    }

    private fun openSaveScreen(filePath: String) {
        // The editor is not finished, so back from the save screen returns here.
        val intent = Intent(this@VideoEditorActivity, SaveVideoFileActivity::class.java)
        intent.putExtra("videourl", filePath)
        startActivity(intent)
    }
}
