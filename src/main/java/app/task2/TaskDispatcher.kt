/*
 * Runs one of many small deferred actions, chosen by an integer task id, so that a single Runnable
 * type can be posted to handlers, executors or future listeners for unrelated targets. run() casts
 * the target to the type its id expects, so a mismatched id and target fail with a
 * ClassCastException. Most branches are one-line UI or player updates. The longer ones relaunch an
 * activity through reflection, load a font and report it to a callback, or start a
 * constraint-tracked worker, which queues another TaskDispatcher with id 23 to cancel its
 * constraint watch.
 */
package app.task2

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Trace
import android.view.View
import android.widget.EditText
import androidx.work.CoroutineWorker
import androidx.work.impl.workers.ConstraintTrackingWorker
import androidx.work.ListenableWorker.Result.Failure as m_2
import androidx.work.ListenableWorker.Result.Retry as n_2
import androidx.work.r
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.datepicker.DateSelector
import com.google.android.material.motion.MaterialBackOrchestrator
import com.google.firebase.appcheck.internal.DefaultTokenRefresher
import com.google.firebase.installations.FirebaseInstallations
import com.bramerel.gallery.secret.album.video.status.maker.photoeditor.features.puzzle.photopicker.activity.PickImageActivity
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.DuplicatePhotosActivity
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.MainActivity
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.vault.VaultSelectedVaultActivity
import com.bramerel.gallery.secret.album.video.status.maker.videostatus.ui.SaveVideoFileActivity
import com.bramerel.gallery.secret.album.video.status.maker.videostatus.ui.VideoEditorActivity
import com.bramerel.gallery.secret.album.video.status.maker.videostatus.ui.VideoTrimActivity
import app.ads.AdStatus
import appopen.AppOpenManager
import app.diff.MediaAdapter
import app.editor.DialogFrame
import app.editor.EditorDialog
import app.font.FontLoader
import app.font.TypefaceCompat
import kotlin.jvm.functions.Function0
import app.gallery.screens.AlbumsFragment
import app.gallery.screens.PinEntryFragment
import app.io.StreamCloser
import app.photo.task.ActionModeHolder
import app.photo.task.MultiTaskHolder
import app.photo.task.TaskExecutor
import app.splash.SplashAdViewModel
import app.ui.gesture.GestureListener
import app.util.DocumentUtils
import concurrent.DirectExecutor
import app.util.futures.Cancellation
import app.util.gl.FilterSetTask
import app.util.gl.RecreateCallback
import app.util.gl.RecreateHelper
import app.util.resource.ResourceReleaser
import app.video.listeners.TouchDispatchListener
import app.work.WorkManagerImpl
import app.work.constraints.ConstraintsListener
import app.work.constraints.ConstraintsWatcher
import app.work.constraints.WatchJob
import app.work.coroutines.TaskCoroutineDispatcher
import com.bramerel.gallery.secret.album.video.status.maker.utils.MediaHelper
import java.io.ByteArrayInputStream
import libprivate.PrivateCall

/**
 * Pairs a target object with the id that decides, in run(), what is done to it; both fields are
 * fixed at construction.
 */
class TaskDispatcher(
    @JvmField val target: Any,
    @JvmField val taskId: Int
) : Runnable {

    // Creates the delegate worker and only starts it once its constraints are met
    private fun startConstrainedWork() {
        // Needs a ConstraintTrackingWorker target; id 22 is this private method's only caller.
        val worker = target as ConstraintTrackingWorker
        // If d already holds a Cancellation, nothing happens and no delegate is ever created.
        if (worker.d.value !is Cancellation) {
            // The name of the worker class to build comes from the input data; a null or empty
            // name ends in Failure below.
            val className = worker.inputData.b("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME")
            r.a()
            if (className != null && className.length != 0) {
                // The delegate built by the factory is stored in e before the null check, and a
                // null delegate means Failure.
                val delegate = worker.workerFactory.a(worker.applicationContext, className, worker.a_2)
                worker.e = delegate
                if (delegate == null) {
                    worker.d.set(m_2())
                } else {
                    val workManagerImpl = WorkManagerImpl.getInstance(worker.applicationContext)
                    val workSpecDao = workManagerImpl.workDatabase.workSpecDao()
                    val id = worker.id.toString()
                    val workSpec = workSpecDao.getWorkSpec(id)
                    // Without a stored work spec for this worker's id there are no constraints to
                    // check, so the result is Failure.
                    if (workSpec == null) {
                        worker.d.set(m_2())
                    } else {
                        val constraintsWatcher = ConstraintsWatcher(workManagerImpl.trackers)
                        val dispatcher = (workManagerImpl.workTaskExecutor as TaskExecutor).taskCoroutineDispatcher as TaskCoroutineDispatcher
                        val watchJob = ConstraintsListener.listen(constraintsWatcher, workSpec, dispatcher, worker)
                        // Adds a listener on d with id 23, so the constraint watch is cancelled
                        // once d completes.
                        worker.d.addListener(TaskDispatcher(watchJob, 23), DirectExecutor.DIRECT_EXECUTOR)
                        // Constraints are checked once here; when they are not met, the result is
                        // Retry, not a wait.
                        if (constraintsWatcher.areConstraintsMet(workSpec)) {
                            try {
                                val future = worker.e!!.startWork()
                                // The delegate's future gets a TaskRunner listener with id 25, run
                                // on the worker's background executor.
                                future.addListener(TaskRunner(25, worker, future), worker.backgroundExecutor)
                            } catch (e: Throwable) {
                                // If startWork throws, the flag c, read while holding b, decides
                                // between Retry and Failure.
                                synchronized(worker.b) {
                                    if (worker.c) {
                                        worker.d.set(n_2())
                                    } else {
                                        worker.d.set(m_2())
                                    }
                                }
                            }
                        } else {
                            worker.d.set(n_2())
                        }
                    }
                }
            } else {
                worker.d.set(m_2())
            }
        }
    }

    override fun run() {
        when (taskId) {
            // Scrolls the horizontal layout to its right end.
            0 -> (target as PickImageActivity).hsLayout.fullScroll(View.FOCUS_RIGHT)
            1 -> {
                val activity = target as Activity
                // A finishing activity is not recreated.
                if (!activity.isFinishing) {
                    val sdkInt = Build.VERSION.SDK_INT
                    // API 28 and later use recreate() directly.
                    if (sdkInt >= 28) {
                        activity.recreate()
                    } else {
                        // On API 26 and 27 the reflective relaunch needs
                        // requestRelaunchActivityMethod; on other older levels, one of the two
                        // performStop methods is enough.
                        val h = sdkInt == 26 || sdkInt == 27
                        val hCallback = RecreateHelper.requestRelaunchActivityMethod
                        // Relaunch through reflection first; any failure falls back to a plain recreate()
                        if ((!h || hCallback != null) && (RecreateHelper.performStopActivity2ParamsMethod != null || RecreateHelper.performStopActivity3ParamsMethod != null)) {
                            try {
                                // The token and the ActivityThread are read by reflection; if
                                // either is null, control drops to the plain recreate() at the
                                // end.
                                val token = RecreateHelper.tokenField.get(activity)
                                if (token != null) {
                                    val activityThread = RecreateHelper.mainThreadField.get(activity)
                                    if (activityThread != null) {
                                        val application = activity.application
                                        val callbacks = RecreateCallback(activity)
                                        application.registerActivityLifecycleCallbacks(callbacks)
                                        val handler = RecreateHelper.mainHandler
                                        // The first FilterSetTask, given the callbacks and token,
                                        // is queued on the main handler, not run here.
                                        handler.post(FilterSetTask(callbacks, 0, token, false))
                                        val h2 = sdkInt == 26 || sdkInt == 27
                                        try {
                                            // On API 26 and 27 the reflected method gets the
                                            // ActivityThread, the token and fixed null, 0 or false
                                            // values; other levels call recreate() while the
                                            // callbacks are registered.
                                            if (h2) hCallback!!.invoke(activityThread, token, null, null, 0, false, null, null, false, false)
                                            else activity.recreate()
                                        } finally {
                                            // Posted in finally, so this second task is queued
                                            // even if the relaunch throws.
                                            handler.post(FilterSetTask(application, 1, callbacks, false))
                                        }
                                        // Returning here skips the final recreate(), so the
                                        // activity is relaunched only once.
                                        return
                                    }
                                }
                            } catch (ignored: Throwable) {
                            }
                        }
                        // Reached when the reflective path is unavailable, finds a null token or
                        // thread, or throws.
                        activity.recreate()
                    }
                }
            }
            2 -> {
                val activity = target as DuplicatePhotosActivity
                val photos = activity.photos
                val adapter = activity.adapter
                // The shared MediaAdapter list is set before the differ gets the same list, and
                // the adapter is attached to the recycler last.
                MediaAdapter.photos = photos
                adapter.differ.submitList(photos)
                activity.binding.recycler.adapter = adapter
            }
            3 -> {
                val activity = target as MainActivity
                // Opens the vault screen, then dismisses operationCallback only if it exists and
                // is visible.
                activity.startActivity(Intent(activity, VaultSelectedVaultActivity::class.java))
                val dialog = activity.operationCallback
                if (dialog != null && dialog.isVisible) dialog.dismiss()
            }
            4 -> (target as AlbumsFragment).binding.progressBar.visibility = View.GONE
            5 -> {
                val pinEntryFragment = target as PinEntryFragment
                pinEntryFragment.startActivity(Intent(pinEntryFragment.context, VaultSelectedVaultActivity::class.java))
                // pinController must be non-null here, since the !! throws otherwise.
                if (pinEntryFragment.pinController!!.isVisible) {
                    pinEntryFragment.pinController!!.dismiss()
                }
            }
            // Invokes any no-argument function and discards its result.
            6 -> (target as Function0<*>).invoke()
            7 -> (target as AppOpenManager).showAdIfAvailable()
            8 -> {
                val lifecycleOwner = target as androidx.lifecycle.J_2
                // ON_PAUSE is dispatched only when b is zero, which also sets c; ON_STOP follows
                // only when a is zero and c is set, and then d is set.
                val resumedCount = lifecycleOwner.b
                val registry = lifecycleOwner.f
                if (resumedCount == 0) {
                    lifecycleOwner.c = true
                    registry.e(androidx.lifecycle.m_2.ON_PAUSE)
                }
                if (lifecycleOwner.a == 0 && lifecycleOwner.c) {
                    registry.e(androidx.lifecycle.m_2.ON_STOP)
                    lifecycleOwner.d = true
                }
            }
            9 -> {
                val coroutineWorker = target as CoroutineWorker
                // Cancels a only when b already holds a Cancellation.
                if (coroutineWorker.b.value is Cancellation) coroutineWorker.a.cancel(null)
            }
            // Publishes AdStatus.INSTANCE to the splash view model's adResult.
            10 -> ((target as MultiTaskHolder).value as SplashAdViewModel).adResult.value = AdStatus.INSTANCE
            // Ids 11 to 15 and 18 call library methods by name through PrivateCall, passing the
            // target as the argument; id 15 passes null and then the target as an EditText.
            11 -> PrivateCall.call(WorkInitializer::class.java, "lambda\$ensureContextsScheduled\$1", target)
            12 -> PrivateCall.call(DefaultAnalyticsCollector::class.java, "releaseInternal", target)
            13 -> PrivateCall.call(SsMediaSource::class.java, "startLoadingManifest", target)
            14 -> PrivateCall.call(CarouselLayoutManager::class.java, "refreshKeylineState", target)
            15 -> PrivateCall.call(DateSelector::class.java, "lambda\$showKeyboardWithAutoHideBehavior\$1", null, target as EditText)
            // Registers the orchestrator's back callbacks with overlay priority.
            16 -> (target as MaterialBackOrchestrator).startListeningForBackCallbacksWithPriorityOverlay()
            17 -> DefaultTokenRefresher.b(target as DefaultTokenRefresher)
            18 -> PrivateCall.call(FirebaseInstallations::class.java, "lambda\$getId\$1", target)
            19 -> {
                val editorDialog = target as EditorDialog
                // The dismiss action runs at most once: it is cleared after running, and a null
                // action does nothing.
                val runnable = editorDialog.dismissAction
                if (runnable != null) {
                    runnable.run()
                    editorDialog.dismissAction = null
                }
            }
            20 -> DialogFrame.runPending(target as DialogFrame)
            21 -> {
                val fontLoader = target as FontLoader
                synchronized(fontLoader.lock) {
                    // With no callback registered, the font is never fetched and nothing is
                    // reported.
                    if (fontLoader.callback == null) return
                }
                // Any failure while fetching or building the font is reported to the callback
                try {
                    val fontInfo = fontLoader.fetchFont()
                    val resultCode = fontInfo.resultCode
                    if (resultCode == 2) synchronized(fontLoader.lock) {}
                    // Any result code other than 0 becomes an exception, which the catch below
                    // hands to onFailure; for example, code 1 gives "fetchFonts result is not OK.
                    // (1)".
                    if (resultCode != 0) { throw RuntimeException("fetchFonts result is not OK. ($resultCode)") }
                    val i2 = try {
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        // Builds the typeface from the fetched font info and maps the font's uri
                        // into a buffer; both must be non-null.
                        val typeface = TypefaceCompat.impl.createFromFontInfo(fontLoader.context, arrayOf(fontInfo), 0)
                        val buffer = MediaHelper.mapUriToBuffer(fontLoader.context, fontInfo.uri)
                        if (buffer == null || typeface == null) { throw RuntimeException("Unable to open file.") }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            // The typeface and the metadata read from the buffer form the value
                            // later passed to onSuccess.
                            ActionModeHolder(typeface, DocumentUtils.readMetadata(buffer))
                        } finally {
                            // Each beginSection is closed in a finally block, so the nested trace
                            // sections stay balanced even when building fails.
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }
                    synchronized(fontLoader.lock) {
                        // The safe call skips reporting if callback is null by now; cleanUp runs
                        // after either outcome.
                        fontLoader.callback?.onSuccess(i2)
                    }
                    fontLoader.cleanUp()
                } catch (e: Throwable) {
                    synchronized(fontLoader.lock) {
                        fontLoader.callback?.onFailure(e)
                    }
                    fontLoader.cleanUp()
                }
            }
            22 -> startConstrainedWork()
            // Cancels the constraint watch queued by startConstrainedWork once the worker's result
            // completes.
            23 -> (target as WatchJob).cancel(null)
            24 -> (target as SaveVideoFileActivity).videoContainer.visibility = View.GONE
            // Reaches the editor activity through two listener targets and pauses its player.
            25 -> (((target as GestureListener).target as TouchDispatchListener).target as VideoEditorActivity).player.setPlayWhenReady(false)
            // Pauses playback without releasing the player.
            26 -> (target as SimpleExoPlayer).setPlayWhenReady(false)
            27 -> (target as VideoTrimActivity).progressView.visibility = View.VISIBLE
            // Ids outside 0 to 28 fall through to the else branch, which releases the target as a
            // ResourceReleaser.
            28 -> StreamCloser.closeStream(target as ByteArrayInputStream)
            else -> (target as ResourceReleaser).release()
        }
    }
}
