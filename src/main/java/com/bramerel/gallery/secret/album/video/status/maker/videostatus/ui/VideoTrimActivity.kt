package com.bramerel.gallery.secret.album.video.status.maker.videostatus.ui

import android.content.Intent
import android.media.MediaMetadataRetriever
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ProgressBar
import android.widget.Toast
import android.widget.VideoView
import com.bramerel.gallery.secret.album.video.status.maker.R
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.BaseActivity
import com.bramerel.gallery.secret.album.video.status.maker.utils.MediaHelper
import com.bramerel.gallery.secret.album.video.status.maker.videoeditor.trimmer.view.RangeSeekBarView
import com.bramerel.gallery.secret.album.video.status.maker.videoeditor.trimmer.view.TimeLineView
import app.storage.TaskRunnable
import app.util.gl.BackgroundTask
import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * Trims the video named by the "path" extra (its frames along the timeline) to the range chosen on
 * the range bar (the bar's thumbs hold the start and end as 0..100 of the duration): MediaHelper.trimVideo
 * cuts the mp4 on sync samples (no re-encode) into tempPath, then BackgroundTask 3 encodes the cut at
 * scaleSize (the "scaleSize" extra, else the video's own size) through ffmpeg into outputPath; TaskRunner 28
 * then finishes through finishRunnable (TaskRunnable 27), which hands the result to the editors as
 * VideoEditorActivity.trimmedVideoPath and deletes the cut.
 */
class VideoTrimActivity : BaseActivity(), i6.c_2 {

    @JvmField var videoPath: String? = null
    @JvmField var scaleSize: String? = null
    @JvmField var outputPath: String? = null
    @JvmField var trimTask: Future<*>? = null
    val trimmedPath: String? get() = outputPath
    var tempPath: String = ""

    lateinit var progressBar: ProgressBar
    lateinit var progressView: View
    lateinit var animatedView: View
    lateinit var clickAnimation: Animation
    lateinit var rangeSeekBar: RangeSeekBarView

    val handler = Handler(Looper.getMainLooper())
    var finishRunnable: Runnable? = TaskRunnable(this, 27)

    // Repeats while the trim runs; the cut gives no progress of its own, so the bar only creeps.
    val progressRunnable: Runnable = object : Runnable {
        override fun run() {
            if (progressBar.progress < 90) {
                progressBar.progress = progressBar.progress + 5
            }
            handler.postDelayed(this, 200L)
        }
    }

    companion object {
        @JvmField var mode: Int = 0
        @JvmField var selectedIndex: Int = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_trim)

        videoPath = intent.getStringExtra("path")
        scaleSize = intent.getStringExtra("scaleSize") ?: "iw:ih"
        progressBar = findViewById<ProgressBar>(R.id.progressBar)!!
        progressView = findViewById<View>(R.id.progressView)!!
        rangeSeekBar = findViewById<RangeSeekBarView>(R.id.rangeSeekBar)!!
        animatedView = findViewById<View>(R.id.imgBack)!!
        clickAnimation = AlphaAnimation(1f, 0.4f).apply { duration = 150L }

        animatedView.setOnClickListener {
            animatedView.startAnimation(clickAnimation)
            onBackPressed()
        }

        findViewById<TimeLineView>(R.id.timeLineView)!!.setVideo(Uri.parse(videoPath))

        val videoView: VideoView = findViewById<VideoView>(R.id.videoView)!!
        videoView.setVideoURI(Uri.parse(videoPath))
        videoView.setOnPreparedListener { it.isLooping = true; videoView.start() }

        findViewById<View>(R.id.btnTrim)!!.setOnClickListener {
            trim()
        }
    }

    private fun trim() {
        val source = File(videoPath ?: return)
        val retriever = MediaMetadataRetriever()
        val durationMs: Long = try {
            retriever.setDataSource(source.absolutePath)
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0L
        } catch (e: Exception) {
            e.printStackTrace()
            0L
        } finally {
            retriever.release()
        }
        if (durationMs <= 0L) {
            Toast.makeText(applicationContext, "Failed to process video.", Toast.LENGTH_SHORT).show()
            return
        }
        val startMs = (durationMs * rangeSeekBar.thumbs[0].x / 100f).toLong()
        val endMs = if (rangeSeekBar.thumbs[1].x > 0f) (durationMs * rangeSeekBar.thumbs[1].x / 100f).toLong() else durationMs

        val folder = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
            resources.getString(R.string.app_name)
        )
        val folderPath = folder.absolutePath + "/"
        progressBar.progress = 0
        progressView.visibility = View.VISIBLE
        handler.post(progressRunnable)
        val executor = Executors.newSingleThreadExecutor()
        trimTask = executor.submit {
            try {
                MediaHelper.trimVideo(source, folderPath, startMs, endMs, this)
            } catch (e: Exception) {
                e.printStackTrace()
                handler.post {
                    handler.removeCallbacks(progressRunnable)
                    progressView.visibility = View.GONE
                    Toast.makeText(applicationContext, "Failed to process video.", Toast.LENGTH_SHORT).show()
                }
            }
        }
        executor.shutdown()
    }

    /**
     * Called on the trim thread with the written file's path.
     */
    override fun onVideoTrimmed(uri: Uri) {
        tempPath = uri.toString()
        videoPath = tempPath
        handler.post {
            handler.removeCallbacks(progressRunnable)
            progressBar.progress = 0
            // as the Void task it is, so that its parameters arrive as the Void[] it reads
            @Suppress("UNCHECKED_CAST")
            (BackgroundTask(this, 3) as AsyncTask<Void, Any, Any>).execute()
        }
    }

    /**
     * The output was deleted after a cancel: the media store forgets it.
     */
    fun onTrimmedFileDeleted() {
        refreshMedia()
    }

    fun refreshMedia() {
        val path = trimmedPath ?: outputPath ?: tempPath
        MediaScannerConnection.scanFile(applicationContext, arrayOf(path), arrayOf("video/mp4"), null)
    }

    override fun onDestroy() {
        handler.removeCallbacks(progressRunnable)
        super.onDestroy()
    }
}
