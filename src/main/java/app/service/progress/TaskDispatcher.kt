/*
 * Serves as one callback object for several unrelated listener interfaces, with the constructor's
 * kind choosing the branch inside each callback and how target and payload are cast. Kind 0
 * finishes a video export: it copies the made file into the shared video collection, hands the
 * path to the progress screen (directly or after an ad), toasts the outcome and stops the service.
 * Other kinds forward events to an editor fragment, to PrivateCall.call, to consent handling or to
 * config helpers. An instance must only be registered where its kind fits, since a mismatched cast
 * throws ClassCastException.
 */
package app.service.progress

import app.ads.AdPlacement
import android.app.Dialog
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import callbacks.DeferredAction
import util.AppCleaner
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.util.FlagSet
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.exoplayer2.video.VideoSize
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient
import com.bramerel.gallery.secret.album.video.status.maker.R
import com.bramerel.gallery.secret.album.video.status.maker.photovideostatus.activity.ProgressVideoActivity
import com.bramerel.gallery.secret.album.video.status.maker.photovideostatus.service.CreateVideoService
import consent.ConsentManager
import consent.FormLoadListener
import app.passcode.LoadingAdDialog as LoadingDialog
import editor.EditorFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import outcome.ReturnCodes
import app.ffmpeg.CompletionEvent
import app.ffmpeg.CompletionListener as ProgressListener
import app.photovideo.listeners.ProgressViewUpdater
import java.io.File
import java.io.FileInputStream
import java.util.Date
import java.util.HashMap
import java.util.Objects
import libprivate.PrivateCall

/** Shared callback that picks its behaviour from [kind] across several listener interfaces. */
class TaskDispatcher(
  private val kind: Int,
  private val target: Any?,
  private val payload: Any?
) : ProgressListener, SynchronizationGuard.CriticalSection<Any?>, ListenerSet.Event<Any?>, ListenerSet.IterationFinishedEvent<Any?>, Continuation<Any?, Any?>, ConsentInformation.OnConsentInfoUpdateSuccessListener {
  override fun onComplete(event: CompletionEvent) {
    when (kind) {
      0 -> {
        // FFmpegKit calls back on its own thread; the screen, dialog and toasts below need the main one.
        if (Looper.myLooper() != Looper.getMainLooper()) {
          // Re-posting the same event and returning means the rest of this branch only ever runs
          // on the main thread.
          Handler(Looper.getMainLooper()).post { onComplete(event) }
          return
        }
        val path = payload as String
        val createVideoService = target as CreateVideoService
        // Only a success return code takes the export path; any other code is reported as a
        // failure without touching the media store.
        if (ReturnCodes.isSuccess(event.returnCode)) {
          // insertedUri holds the new media-store row only while its copy is unfinished, so the
          // catch deletes nothing once the copy completes.
          var insertedUri: Uri? = null
          var copyFailed = false
          try {
            val file = File(path)
            val name = file.name
            val contentValues = ContentValues()
            contentValues.put("_display_name", name)
            contentValues.put("mime_type", "video/mp4")
            contentValues.put("relative_path", Environment.DIRECTORY_MOVIES)
            contentValues.put("artist", createVideoService.getString(R.string.custom_video_label))
            // The duration column takes whole milliseconds: a videoDuration of 12.5 is stored as
            // 12500, with any fraction dropped by toLong.
            contentValues.put("duration", (createVideoService.videoDuration * 1000.0f).toLong())
            // The gallery entry is created first; its bytes are written afterwards through its
            // output stream.
            val uri = createVideoService.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues)
            insertedUri = uri
            if (uri != null) {
              // use closes the stream even when a write throws; a null stream makes output!!
              // throw, which the catch treats as a failed copy.
              createVideoService.contentResolver.openOutputStream(uri).use { output ->
                FileInputStream(file).use { fileInputStream ->
                  val buffer = ByteArray(4096)
                  while (true) {
                    val read = fileInputStream.read(buffer)
                    // read returns -1 at end of file, so this stops after the last chunk; a
                    // 10000-byte file is copied as 4096, 4096 and 1808 bytes.
                    if (read <= 0) {
                      break
                    }
                    output!!.write(buffer, 0, read)
                  }
                }
              }
              uri.toString()
              insertedUri = null
              file.delete()
              createVideoService.sendBroadcast(Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri))
            }
          } catch (e: Exception) {
            // A failed copy into the gallery removes the partial entry; the made video stays at path.
            insertedUri?.let { runCatching { createVideoService.contentResolver.delete(it, null, null) } }
            copyFailed = true
          }
          val videoActivity: ProgressVideoActivity? = createVideoService.app.progressActivity as ProgressVideoActivity?
          if (videoActivity != null) {
            videoActivity.runOnUiThread(ProgressViewUpdater(videoActivity, 100.0f))
            videoActivity.videoPath = path
            // Premium users see the result at once; others get a loading dialog and an internal
            // ad, with DeferredAction given the dialog and path.
            if (videoActivity.adManager.getAdConfig().isPremium()) {
              videoActivity.showResult(videoActivity.videoPath)
            } else {
              val mAdVideoPath: String = videoActivity.videoPath
              val dialog: Dialog = LoadingDialog(videoActivity)
              dialog.show()
              videoActivity.adManager.getAdsProvider().showAd(AdPlacement.Internal, DeferredAction(videoActivity, dialog, mAdVideoPath, 6, false))
            }
          }
          // copyFailed picks the toast text, so a failed gallery copy still reports failure.
          Toast.makeText(createVideoService.app, if (copyFailed) R.string.failed else R.string.exported_successfully, Toast.LENGTH_SHORT).show()
        } else {
          Objects.toString(event.returnCode)
          event.failureOutput()
          createVideoService.getString(R.string.failed)
          Toast.makeText(createVideoService.app, R.string.failed, Toast.LENGTH_SHORT).show()
          createVideoService.app.progressActivity?.finish()
          createVideoService.app.reset()
          AppCleaner.clear()
          createVideoService.stopSelf()
        }
        createVideoService.app.reset()
        AppCleaner.clear()
        createVideoService.stopSelf()
      }
      else -> {
        // viewLifecycleOwner throws IllegalStateException if the fragment has no view at this
        // moment.
        val fragment = target as EditorFragment<*, *>
        val lifecycleScope = fragment.viewLifecycleOwner.lifecycleScope
        val path = payload as String
        // The view lifecycle scope delivers the result on the main thread and drops it if the view
        // is destroyed first, since that scope is cancelled then.
        lifecycleScope.launch(Dispatchers.Main) {
          fragment.onSessionFinished(event, path)
        }
      }
    }
  }

  /**
   * Kind 13 forwards a video-track choice with an IntArray payload, any other kind a text-track
   * choice with a String payload; both use target as track-selection parameters and cast the
   * result unchecked to List<Nothing>.
   */
  @Suppress("UNCHECKED_CAST")
  fun create(i: Int, trackGroup: TrackGroup?, iArr: IntArray?): List<Nothing> {
    return when (kind) {
      13 -> {
        PrivateCall.call(DefaultTrackSelector::class.java, "lambda\$selectVideoTrack\$2", null, target as DefaultTrackSelector.Parameters, payload as IntArray, i, trackGroup, iArr)
      }
      else -> {
        PrivateCall.call(DefaultTrackSelector::class.java, "lambda\$selectTextTrack\$4", null, target as DefaultTrackSelector.Parameters, payload as String, i, trackGroup, iArr)
      }
    } as List<Nothing>
  }

  /**
   * Runs as a SynchronizationGuard critical section: kind 1 passes an Iterable payload, any other
   * kind a HashMap, each with target as receiver of the named Uploader member.
   */
  override fun execute(): Any? {
    return when (kind) {
      1 -> {
        PrivateCall.call(Uploader::class.java, "lambda\$logAndUpdateState\$5", target, payload as Iterable<*>)
      }
      else -> {
        PrivateCall.call(Uploader::class.java, "lambda\$logAndUpdateState\$7", target, payload as HashMap<*, *>)
      }
    }
  }

  /**
   * Called once per listener by ListenerSet; target is the event time, payload the changed value,
   * and every kind not listed falls to the video-size case.
   */
  override fun invoke(obj: Any) {
    val listener = obj as AnalyticsListener

    when (kind) {
      3 -> PrivateCall.call(DefaultAnalyticsCollector::class.java, "lambda\$onAudioAttributesChanged\$55", null, target as AnalyticsListener.EventTime, payload as AudioAttributes, listener)
      4 -> PrivateCall.call(DefaultAnalyticsCollector::class.java, "lambda\$onPlaybackParametersChanged\$44", null, target as AnalyticsListener.EventTime, payload as PlaybackParameters, listener)
      6 -> PrivateCall.call(DefaultAnalyticsCollector::class.java, "lambda\$onTracksChanged\$31", null, target as AnalyticsListener.EventTime, payload as Tracks, listener)
      7 -> PrivateCall.call(DefaultAnalyticsCollector::class.java, "lambda\$onAvailableCommandsChanged\$33", null, target as AnalyticsListener.EventTime, payload as Player.Commands, listener)
      8 -> PrivateCall.call(DefaultAnalyticsCollector::class.java, "lambda\$onTrackSelectionParametersChanged\$57", null, target as AnalyticsListener.EventTime, payload as TrackSelectionParameters, listener)
      9 -> PrivateCall.call(DefaultAnalyticsCollector::class.java, "lambda\$onCues\$51", null, target as AnalyticsListener.EventTime, payload as List<*>, listener)
      10 -> PrivateCall.call(DefaultAnalyticsCollector::class.java, "lambda\$onDeviceInfoChanged\$58", null, target as AnalyticsListener.EventTime, payload as DeviceInfo, listener)
      11 -> PrivateCall.call(DefaultAnalyticsCollector::class.java, "lambda\$onMetadata\$50", null, target as AnalyticsListener.EventTime, payload as Metadata, listener)
      else -> PrivateCall.call(DefaultAnalyticsCollector::class.java, "lambda\$onVideoSizeChanged\$56", null, target as AnalyticsListener.EventTime, payload as VideoSize, listener)
    }
  }

  /**
   * Called when a ListenerSet iteration finishes; unlike the per-event branch it passes target as
   * the receiver and payload as the Player.
   */
  override fun invoke(obj: Any, flagSet: FlagSet) {
    val listener = obj as AnalyticsListener

    PrivateCall.call(DefaultAnalyticsCollector::class.java, "lambda\$setPlayer\$1", target, payload as Player, listener, flagSet)
  }

  /**
   * target must be the ConsentInformation that was updated and payload the ConsentManager whose
   * callback gets the result.
   */
  override fun onConsentInfoUpdateSuccess() {
    val info = target as ConsentInformation
    info.isConsentFormAvailable
    val formAvailable = info.isConsentFormAvailable
    val manager = payload as ConsentManager
    if (formAvailable) {
      manager.consentInformation?.consentStatus
      manager.consentInformation?.privacyOptionsRequirementStatus
      val current = manager.consentInformation
      // The form loads only when the manager's own consent information says consent is required;
      // one FormLoadListener type serves as both load listeners.
      if (current != null && current.consentStatus == ConsentInformation.ConsentStatus.REQUIRED) {
        UserMessagingPlatform.loadConsentForm(manager.activity, FormLoadListener(manager), FormLoadListener(manager))
      } else {
        manager.callback?.onConsentResult(manager.consentResult())
      }
      manager.consentInformation?.privacyOptionsRequirementStatus
    } else {
      // With no form available the result is reported at once, so the callback fires on every path
      // here except the form-load one.
      manager.callback?.onConsentResult(manager.consentResult())
    }
  }

  /**
   * Kinds 15 and 16 hand target, a Date or HashMap payload and the finished task to
   * ConfigFetchHandler helpers, any other kind a Task payload to ConfigRealtimeHttpClient.
   */
  override fun then(task: Task<Any?>): Any? {
    return when (kind) {
      15 -> {
        ConfigFetchHandler.c(target as ConfigFetchHandler, payload as Date, task)
      }
      16 -> {
        ConfigFetchHandler.d(target as ConfigFetchHandler, payload as HashMap<*, *>, task)
      }
      else -> {
        ConfigRealtimeHttpClient.a(target as ConfigRealtimeHttpClient, payload as Task<*>, task)
      }
    }
  }
}
