/*
 * Packs many small posted actions into one Runnable, where type picks the action and target and
 * argument are cast to what that action needs. Several branches forward to UI or callbacks:
 * posting to a handler, delivering a font, showing a toast, redrawing a timeline view, or
 * reporting video editing progress and completion. Others coordinate background work: notifying
 * completion listeners under a lock, cancelling or chaining futures, stopping work at a time
 * limit, and driving a serial task queue. A group of branches calls non-public library methods by
 * name through PrivateCall, or static helpers on library classes. Because each instance carries
 * its type, constructing one with mismatched target or argument only fails when run executes.
 */
package app.task2

import com.bramerel.gallery.secret.album.video.status.maker.photoeditor.features.puzzle.photopicker.activity.PickImageActivity
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.protect.ProtectActivity
import com.bramerel.gallery.secret.album.video.status.maker.videoeditor.trimmer.view.TimeLineView
import com.bramerel.gallery.secret.album.video.status.maker.videostatus.ui.VideoEditorActivity
import com.bramerel.gallery.secret.album.video.status.maker.videostatus.ui.VideoTrimActivity
import android.media.MediaScannerConnection
import androidx.datastore.preferences.protobuf.o_2
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.util.NetworkTypeObserver
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView
import com.google.common.cache.RemovalListeners
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.database.android.AndroidAppCheckTokenProvider
import com.google.firebase.database.android.AndroidAuthTokenProvider
import com.google.firebase.database.core.TokenProvider
import com.google.firebase.perf.config.DeviceCacheManager
import dispatch.TimeoutReceiver
import outcome.ReturnCodes as EditorDialog
import app.util.futures.Cancellation as CancellationMarker
import futures.SettableTaskFuture
import limits.WorkTimeLimit
import app.ffmpeg.CompletionEvent
import processing.ProgressEvent
import observers.StateListener
import textstyle.FontRetrievalCallback
import app.util.handler.TimeoutHolder
import toast.ToastHelper
import trackers.ValueTracker
import workers.WorkerConfig
import workimpl.CompletionListener
import workimpl.WorkProcessor
import workimpl.WorkToken
import workimpl.WorkerRunner
import workmodel.WorkId
import workmodel.WorkLauncher
import workutil.ForegroundUpdater
import workutil.SerialTaskQueue
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Objects
import libprivate.PrivateCall

// type selects which posted action run() performs
class TaskRunner constructor(
    val type: kotlin.Int,
    val target: kotlin.Any?,
    val argument: kotlin.Any?,
) : java.lang.Runnable {

  /**
   * A type, target or argument mismatch surfaces here as ClassCastException, not at construction.
   */
  override fun run() {
    when (type) {
      0 -> {
        val mode = PickImageActivity.DEFAULT_INDEX
        val activity = target as PickImageActivity
        val handler = argument as android.os.Handler
        // Type 0 does not act on the activity directly; it reposts a TaskDispatcher of kind 0 onto
        // the supplied handler.
        handler.post(TaskDispatcher(activity, 0))
        return
      }
      1 -> {
        val callback = target as FontRetrievalCallback
        callback.onFontRetrieved(argument as android.graphics.Typeface)
        return
      }
      2 -> {
        val protectActivity = target as ProtectActivity
        // Type 2 shows the argument text as a long toast over the ProtectActivity's activity.
        android.widget.Toast.makeText(protectActivity.activity, argument as kotlin.String, android.widget.Toast.LENGTH_LONG).show()
        return
      }
      3 -> {
        val processor = target as WorkProcessor
        val id = argument as WorkId
        // Type 3 notifies every CompletionListener with false while holding processor.lock, so
        // code that changes listeners under the same lock cannot interleave with the loop.
        synchronized(processor.lock) {
            for (s in processor.listeners as ArrayList<CompletionListener>)
              s.onCompleted(id, false)
        }
        return
      }
      4 -> {
        val runner = target as WorkerRunner
        val settable = argument as SettableTaskFuture
        val resultFuture = runner.resultFuture
        // Type 4 cancels settable with interruption only when the runner's result future holds a
        // CancellationMarker; otherwise it does nothing.
        if (resultFuture.value is CancellationMarker)
          settable.cancel(true)
        return
      }
      5 -> {
        val timeLimit = target as WorkTimeLimit
        val token = argument as WorkToken
        (timeLimit.launcher as WorkLauncher).stopWork(token, 3)
        return
      }
      6 -> {
        val receiver = target as TimeoutReceiver
        receiver.onTimeout(argument as TimeoutHolder)
        return
      }
      7 -> {
        val listeners = target as kotlin.collections.List<StateListener>
        val tracker = argument as ValueTracker
        // Type 7 reads tracker.currentValue once per listener, so a value changed during the loop
        // can reach later listeners.
        for (s in listeners)
          s.onStateChanged(tracker.currentValue)
        return
      }
      8 -> {
        val service = target as com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
        val params = argument as android.app.job.JobParameters
        // Types 8 to 14 and 22 call a named non-public method of a library class through
        // PrivateCall, passing target as the receiver and argument as its parameter.
        PrivateCall.call(JobInfoSchedulerService::class.java, "lambda\$onStartJob\$0", service, params)
        return
      }
      9 -> {
        val dispatcher = target as com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher
        val text = argument as kotlin.String
        PrivateCall.call(AudioRendererEventListener.EventDispatcher::class.java, "lambda\$decoderReleased\$5", dispatcher, text)
        return
      }
      10 -> {
        val observer = target as com.google.android.exoplayer2.util.NetworkTypeObserver
        val listener = argument as com.google.android.exoplayer2.util.NetworkTypeObserver.Listener
        PrivateCall.call(NetworkTypeObserver::class.java, "lambda\$register\$0", observer, listener)
        return
      }
      11 -> {
        val dispatcher = target as com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher
        val videoSize = argument as com.google.android.exoplayer2.video.VideoSize
        PrivateCall.call(VideoRendererEventListener.EventDispatcher::class.java, "lambda\$videoSizeChanged\$5", dispatcher, videoSize)
        return
      }
      12 -> {
        val dispatcher = target as com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher
        val text = argument as kotlin.String
        PrivateCall.call(VideoRendererEventListener.EventDispatcher::class.java, "lambda\$decoderReleased\$7", dispatcher, text)
        return
      }
      13 -> {
        val dispatcher = target as com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher
        PrivateCall.call(VideoRendererEventListener.EventDispatcher::class.java, "lambda\$videoCodecError\$9", dispatcher, argument as java.lang.Exception)
        return
      }
      14 -> {
        val view = target as com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView
        val texture = argument as android.graphics.SurfaceTexture
        PrivateCall.call(SphericalGLSurfaceView::class.java, "lambda\$onSurfaceTextureAvailable\$1", view, texture)
        return
      }
      15 -> {
        val listener = target as com.google.common.cache.RemovalListener<*,*>
        val notification = argument as com.google.common.cache.RemovalNotification<*,*>
        (listener as com.google.common.cache.RemovalListener<Any?, Any?>).onRemoval(notification as com.google.common.cache.RemovalNotification<Any?, Any?>)
        return
      }
      16 -> {
        val appCheck = target as com.google.firebase.appcheck.internal.DefaultFirebaseAppCheck
        val token = argument as com.google.firebase.appcheck.AppCheckToken
        // Types 16 to 21 only forward target and argument to static helpers on library classes.
        com.google.firebase.appcheck.internal.DefaultFirebaseAppCheck.a(appCheck, token)
        return
      }
      17 -> {
        val appCheck = target as com.google.firebase.appcheck.internal.DefaultFirebaseAppCheck
        val completionSource = argument as com.google.android.gms.tasks.TaskCompletionSource<*>
        com.google.firebase.appcheck.internal.DefaultFirebaseAppCheck.g(appCheck, completionSource)
        return
      }
      18 -> {
        val listener = target as TokenProvider.TokenChangeListener
        val result = argument as com.google.firebase.appcheck.AppCheckTokenResult
        AndroidAppCheckTokenProvider.f(listener, result)
        return
      }
      19 -> {
        val listener = target as TokenProvider.TokenChangeListener
        val result = argument as com.google.firebase.internal.InternalTokenResult
        AndroidAuthTokenProvider.c(listener, result)
        return
      }
      20 -> {
        val manager = target as com.google.firebase.perf.config.DeviceCacheManager
        val context = argument as android.content.Context
        DeviceCacheManager.a(manager, context)
        return
      }
      21 -> {
        val trace = target as com.google.firebase.perf.metrics.AppStartTrace
        val builder = argument as com.google.firebase.perf.v1.TraceMetric.Builder
        com.google.firebase.perf.metrics.AppStartTrace.a(trace, builder)
        return
      }
      22 -> {
        PrivateCall.call(androidx.activity.ComponentActivity::class.java, "addObserverForBackInvoker", target as androidx.activity.ComponentActivity, argument as androidx.activity.OnBackPressedDispatcher)
        return
      }
      23 -> {
        val updater = target as ForegroundUpdater
        val settable = argument as SettableTaskFuture
        val state = updater.future
        // Type 23 makes settable follow the worker's foregroundInfoAsync unless the updater's
        // future already holds a CancellationMarker, in which case settable is cancelled with
        // interruption.
        if (state.value !is CancellationMarker)
          settable.setFrom(updater.worker.foregroundInfoAsync)
        else
          settable.cancel(true)
        return
      }
      24 -> {
        val view = target as TimeLineView
        val thumbnails = argument as android.util.LongSparseArray<*>
        // Type 24 swaps in the new frame array and invalidates, so the view redraws with it on its
        // next draw pass.
        view.frames = thumbnails as android.util.LongSparseArray<android.graphics.Bitmap>
        view.invalidate()
        return
      }
      25 -> {
        val worker = target as androidx.work.impl.workers.ConstraintTrackingWorker
        val innerFuture = argument as ListenableFuture<*>
        // Type 25 holds worker.b's monitor while it checks worker.c and completes worker.d, so
        // both steps happen as one unit for other code locking the same object.
        synchronized(worker.b) {
            if (worker.c) {
            val future = worker.d
              val level = WorkerConfig.level
              future.set(androidx.work.n_2())
            } else {
              worker.d.setFrom(innerFuture)
            }
          }
        return
      }
      26 -> {
        val videoEditor = target as VideoEditorActivity
        if (videoEditor.progressView != null) {
          val event = argument as ProgressEvent
          // The event time over the parsed duration, times 100, divided by 1000, e.g. time 15000
          // with duration "30" gives 50; a non-numeric duration throws NumberFormatException.
          val progress = ((event.time.toFloat() / java.lang.Integer.parseInt(videoEditor.duration) * 100.0f) / 1000.toFloat()).toInt()
          // Caps the percentage at 100, e.g. time 40000 over "30" gives 133 before the cap.
          val percentage = if (progress >= 100) {
            100
          } else {
            progress
          }
          videoEditor.progressView.setProgress(percentage)
          videoEditor.progressText?.setText("" + percentage + "%")
        }
        return
      }
      27 -> {
        val tag = VideoEditorActivity.TAG
        val videoEditor = target as VideoEditorActivity
        val event = argument as CompletionEvent
        val returnCode = event.returnCode
        if (EditorDialog.isSuccess(returnCode)) {
          val ref = videoEditor.pendingTasks
          // Type 27 on success with no pending tasks dismisses a showing dialog, has the media
          // scanner index the output as "mp4" and finishes after 500 ms.
          if (ref.isEmpty()) {
            val dialog = videoEditor.progressDialog
            if (dialog != null && dialog.isShowing) {
              videoEditor.progressDialog.dismiss()
            }
            MediaScannerConnection.scanFile(videoEditor.applicationContext, arrayOf(File(videoEditor.outputPath).absolutePath), arrayOf("mp4"), null)
            videoEditor.handler.postDelayed(videoEditor.finishRunnable, 500L)
          } else {
            val kStringBuilder = StringBuilder()
            // From API 29 the base directory is public Downloads, below that the external storage
            // root.
            if (android.os.Build.VERSION.SDK_INT >= 29) {
              val downloadsDir = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS)
              kStringBuilder.append(downloadsDir.absolutePath)
            } else {
              kStringBuilder.append(android.os.Environment.getExternalStorageDirectory().absolutePath)
            }
            kStringBuilder.append(File.separator).append("/Gallery2022").append(File.separator).append("videoStatus")
            o_2.p(kStringBuilder, File.separator, "video_", SimpleDateFormat("dd_MM_yyyy_HH_mm_ss").format(Calendar.getInstance().time), ".mp4")
          }
        } else {
          // On failure the dialog is dismissed if showing before the failure toast.
          val dialog = videoEditor.progressDialog
          if (dialog != null && dialog.isShowing) {
            videoEditor.progressDialog.dismiss()
          }
          ToastHelper.show(videoEditor.activity, "Failed..")
          Objects.toString(returnCode)
          event.collectLogs()
        }
        return
      }
      28 -> {
        val mode = VideoTrimActivity.mode
        val trimActivity = target as VideoTrimActivity
        val event = argument as CompletionEvent
        val returnCode = event.returnCode
        // Type 28 on success toasts, asks the media scanner to index the output file and finishes
        // after 500 ms.
        if (EditorDialog.isSuccess(returnCode)) {
          android.widget.Toast.makeText(trimActivity.applicationContext, "Video saved successfully!", android.widget.Toast.LENGTH_SHORT).show()
          MediaScannerConnection.scanFile(trimActivity.applicationContext, arrayOf(File(trimActivity.outputPath).absolutePath), arrayOf("mp4"), null)
          val handler = trimActivity.handler
          // A null handler or finishRunnable skips the delayed finish without error.
          if (handler != null) {
            val finishRunnable = trimActivity.finishRunnable
            if (finishRunnable != null) {
              handler.postDelayed(finishRunnable,500L)
            }
          }
        } else {
          val failureCode = event.returnCode
          // A return code of 255 shows "Processing Cancelled"; any other code, and a null code,
          // shows the failure toast.
          if (failureCode != null && failureCode.value == 255) {
            android.widget.Toast.makeText(trimActivity.applicationContext, "Processing Cancelled", android.widget.Toast.LENGTH_SHORT).show()
          } else {
            Objects.toString(failureCode)
            event.collectLogs()
            android.widget.Toast.makeText(trimActivity.applicationContext, "Failed to process video.", android.widget.Toast.LENGTH_SHORT).show()
          }
        }
        return
      }
      else -> {
        val extension = argument as java.lang.Runnable
        val envelope = target as SerialTaskQueue
        try {
          // The finally block calls scheduleNext even when the task throws, so the serial queue
          // still moves on to its next task.
          extension.run()
        } finally {
          envelope.scheduleNext()
        }
        return
      }
    }
  }
}
