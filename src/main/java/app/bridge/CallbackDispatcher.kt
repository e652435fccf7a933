/*
 * Adapts one owner object to many library and app callback interfaces: the constructor stores the
 * owner and an integer code, and each callback casts the owner to the type it expects and hands
 * its arguments to a handler on it. Callbacks with several branches choose by `action`, and the
 * else branch catches every code not listed. Single-branch callbacks ignore `action` and assume
 * one owner type. Many forwards go through PrivateCall, given a class, a method name, a receiver
 * or null, and the arguments. Nothing is checked at construction, so a wrong owner and code
 * pairing fails with ClassCastException only when that callback fires.
 */
package app.bridge

import android.content.ClipData
import android.graphics.Canvas
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.Display
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.T0_2
import androidx.core.view.Z
import com.google.android.datatransport.Transformer
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.exoplayer2.extractor.BinarySearchSeeker
import com.google.android.exoplayer2.extractor.FlacStreamMetadata
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.trackselection.RandomTrackSelection
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.canvas.CanvasCompat
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.navigation.NavigationView
import com.google.firebase.appcheck.AppCheckToken
import com.google.firebase.appcheck.internal.DefaultFirebaseAppCheck
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.database.android.AndroidAppCheckTokenProvider
import com.google.firebase.database.android.AndroidAuthTokenProvider
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.gson.Gson
import com.bramerel.gallery.secret.album.video.status.maker.R
import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails
import com.bramerel.gallery.secret.album.video.status.maker.photovideostatus.activity.MusicListActivity
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.MainActivity
import com.bramerel.gallery.secret.album.video.status.maker.videostatus.ui.VideoTrimActivity
import app.accessibility.ViewCommand
import app.accessibility.ViewCommandArguments
import app.backup.FileOperationTask
import app.backup.HideWorker
import app.cache.ObjectHolder
import app.files.TransferMode
import app.folder.FolderChooser
import app.folder.FolderPickerSheet
import androidx.core.view.inputmethod.InputConnectionCompat.OnCommitContentListener as ContentCommitListener
import androidx.core.view.inputmethod.InputContentInfoCompat as AlbumHost
import app.music.MusicEventListener
import app.refresh.RefreshCallback
import app.statuses.DispatchRunnable
import app.statuses.StatusFilesFragment
import app.statuses.StatusFragment
import app.task2.TaskRunner
import app.ffmpeg.CompletionEvent
import app.video.ResultCallback
import java.io.IOException
import java.net.URISyntaxException
import java.util.concurrent.CountDownLatch
import libprivate.PrivateCall

/**
 * Adapts one owner object to many callback interfaces; [action] selects
 * which owner handler a callback is routed to.
 */
class CallbackDispatcher(
    val target: Any,
    val action: Int
) : T0_2, MusicEventListener, SynchronizationGuard.CriticalSection<Any?>,
    TrackSelectionUtil.AdaptiveTrackSelectionFactory,
    ViewCommand, CanvasCompat.CanvasOperation,
    SuccessContinuation<Any?, Any?>, Deferred.DeferredHandler<Any?>, Continuation<Any?, Any?>,
    Transformer<Any?, Any?>, RefreshCallback, ResultCallback, ContentCommitListener {

    /**
     * Runs once the deferred Provider is available. Codes 14 and 15 reach private lambdas through
     * PrivateCall, and 18 goes to AndroidAppCheckTokenProvider. Any other code, including an
     * unknown one, is treated as an AndroidAuthTokenProvider owner.
     */
    override fun handle(provider: Provider<Any?>) {
        when (action) {
            14 -> PrivateCall.call(CrashlyticsNativeComponentDeferredProxy::class.java, "lambda\$new\$0", target, provider)
            // Unlike code 14, the owner is not the receiver here: a null receiver is given and the
            // owner is passed as the first argument, cast to CrashlyticsRemoteConfigListener.
            15 -> PrivateCall.call(RemoteConfigDeferredProxy::class.java, "lambda\$setupListener\$0", null, target as CrashlyticsRemoteConfigListener, provider)
            18 -> AndroidAppCheckTokenProvider.b(target as AndroidAppCheckTokenProvider, provider)
            else -> AndroidAuthTokenProvider.d(target as AndroidAuthTokenProvider, provider)
        }
    }

    /**
     * Body of a SynchronizationGuard critical section, whose return value is handed back as the
     * guarded call's result. Codes 3 and 4 call store methods directly, and 5 calls an Uploader
     * lambda. Every other code is routed to a WorkInitializer lambda.
     */
    override fun execute(): Any? {
        return when (action) {
            3 -> (target as EventStore).cleanUp()
            4 -> (target as ClientHealthMetricsStore).loadClientMetrics()
            5 -> PrivateCall.call(Uploader::class.java, "lambda\$logAndUpdateState\$6", target)
            else -> PrivateCall.call(WorkInitializer::class.java, "lambda\$ensureContextsScheduled\$0", target)
        }
    }

    /**
     * Not an interface override and independent of `action`: the owner must be a
     * VideoFrameReleaseHelper, and the display, possibly null, is passed on unchanged.
     */
    fun onDefaultDisplayChanged(display: Display?) {
        PrivateCall.call(VideoFrameReleaseHelper::class.java, "updateDefaultDisplayRefreshRateParams", target, display)
    }

    /**
     * Returns the activity's keepLoading flag on every call, whether or not the progress bar was
     * redrawn.
     */
    override fun onMusicTime(progress: Double): Boolean {
        val currentTimeMillis = System.currentTimeMillis()
        val activity = target as MusicListActivity
        // Throttle progress updates to one per 100 ms
        if (currentTimeMillis - activity.lastProgressTime > 100L) {
            // Progress is scaled by the bar's max and truncated, so max 1000 and progress 0.2567
            // give 256. progressDialog must be non-null here, or the !! throws.
            activity.progressDialog!!.progress = (activity.progressDialog!!.max * progress).toInt()
            // The timestamp moves only when a redraw happens. Skipped calls therefore never push
            // the 100 ms window forward: with the last draw at 1000 ms, a call at 1080 is skipped
            // and one at 1101 draws.
            activity.lastProgressTime = currentTimeMillis
        }
        return activity.keepLoading
    }

    override fun onCommitContent(connectionOwner: AlbumHost, flags: Int, bundle: Bundle?): Boolean {
        var bundle = bundle
        // Only on API 25 and later with flag bit 0x1 set is read permission requested and the
        // content info attached to the extras. Older releases and unflagged commits skip straight
        // to building the payload.
        if (Build.VERSION.SDK_INT >= 25 && (flags and 1) != 0) {
            try {
                connectionOwner.requestPermission()
            } catch (e2: Exception) {
                // If requesting permission throws, the commit is rejected with false and no
                // payload is built.
                return false
            }
            val proxy = connectionOwner.unwrap() as Parcelable
            // The caller's bundle is copied rather than modified, and a null bundle is replaced by
            // a fresh one, so putParcelable always has a bundle to write into.
            bundle = if (bundle == null) {
                Bundle()
            } else {
                Bundle(bundle)
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", proxy)
        }
        val wrapped = connectionOwner
        val clipData = ClipData(wrapped.description, ClipData.Item(wrapped.getContentUri()))
        val builder: androidx.core.view.c_2
        // On API 31 and later an ObjectHolder serves as the builder. Older releases use a d_2
        // whose clip and source fields are set directly. Both get the same clip and the value 2.
        if (Build.VERSION.SDK_INT >= 31) {
            builder = ObjectHolder(clipData, 2)
        } else {
            val builderd2 = androidx.core.view.d_2()
            builder = builderd2
            builderd2.b = clipData
            builderd2.c = 2
        }
        builder.c(wrapped.getLinkUri())
        builder.setExtras(bundle)
        // The commit counts as handled only when Z.k returns null for the owner and the built
        // payload.
        return Z.k(target as androidx.appcompat.widget.y_2, builder.build()) == null
    }

    /**
     * Pull-to-refresh handler. Code 25 reloads StatusFilesFragment later, while every other code
     * reloads StatusFragment synchronously. Both stop the refresh indicator before returning.
     */
    override fun onRefresh() {
        when (action) {
            25 -> {
                val fragment = target as StatusFilesFragment
                fragment.fileList.clear()
                // The reload runs on the main looper 100 ms from now, but the indicator is
                // switched off at once, so for that interval the list is empty and no spinner
                // shows.
                Handler(Looper.getMainLooper()).postDelayed(DispatchRunnable(fragment, 0), 100L)
                fragment.refreshLayout.isRefreshing = false
            }
            else -> {
                val fragment = target as StatusFragment
                val statusList = fragment.mediaFiles
                statusList.clear()
                statusList.removeAll(statusList)
                val selectedList = fragment.mediaUris
                selectedList.clear()
                selectedList.removeAll(selectedList)
                // IOException and URISyntaxException from loading are printed and swallowed, so
                // the indicator is still cleared and the lists may stay empty.
                try {
                    fragment.loadStatuses()
                } catch (e: IOException) {
                    e.printStackTrace()
                } catch (e: URISyntaxException) {
                    e.printStackTrace()
                }
                fragment.swipeRefresh.isRefreshing = false
            }
        }
    }

    override fun onResult(result: CompletionEvent?) {
        val activity = target as VideoTrimActivity
        // The result is not handled in the calling thread. A TaskRunner with code 28 carrying the
        // activity and result is posted to the main looper.
        Handler(Looper.getMainLooper()).post(TaskRunner(28, activity, result))
    }

    override fun apply(event: Any?): Any? {
        // Looks up a method named encode on the owner's own runtime class, not a fixed class, so
        // any owner type providing it can be used.
        return PrivateCall.call(target.javaClass, "encode", target, event)
    }

    /**
     * SuccessContinuation form of then: code 13 continues an App Check token through
     * DefaultFirebaseAppCheck, and any other code continues a fetched ConfigContainer through
     * ConfigFetchHandler.
     */
    override fun then(token: Any?): Task<Any?> {
        return when (action) {
            13 -> DefaultFirebaseAppCheck.c(target as DefaultFirebaseAppCheck, token as AppCheckToken)
            else -> ConfigFetchHandler.b(target as ConfigFetchHandler.FetchResponse, token as ConfigContainer)
        }
    }

    /**
     * Canvas operation: code 11 draws through a MaskableFrameLayout lambda, and every other code
     * draws through a NavigationView lambda.
     */
    override fun run(canvas: Canvas) {
        when (action) {
            11 -> PrivateCall.call(MaskableFrameLayout::class.java, "lambda\$dispatchDraw\$1", target, canvas)
            else -> PrivateCall.call(NavigationView::class.java, "lambda\$dispatchDraw\$0", target, canvas)
        }
    }

    override fun perform(view: View, arguments: ViewCommandArguments?): Boolean {
        // The reflective result is cast to Boolean, so a null or non-Boolean return throws instead
        // of yielding false.
        return PrivateCall.call(BottomSheetDragHandleView::class.java, "lambda\$onBottomSheetStateChanged\$0", target, view, arguments) as Boolean
    }

    /**
     * Continuation form of then, told apart from the other overload by its Task parameter. Code 16
     * reports send completion, and 17 passes a CountDownLatch with a null receiver. Any other code
     * treats the owner itself as a Task.
     */
    override fun then(task: Task<Any?>): Any? {
        return when (action) {
            16 -> PrivateCall.call(SessionReportingCoordinator::class.java, "onReportSendComplete", target, task)
            17 -> PrivateCall.call(Utils::class.java, "lambda\$awaitEvenIfOnMainThread\$0", null, target as CountDownLatch, task)
            else -> FirebaseRemoteConfig.d(target as Task<*>, task)
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val activity = target as MainActivity
        // Returns true after any item id, handled or not. Every branch first requires a non-null,
        // non-empty selectedPhotos and otherwise only shows a toast.
        when (item.itemId) {
            R.id.delete -> {
                val selected = activity.selectedPhotos
                if (selected != null && selected.size > 0) {
                    val selectedItems = activity.selectedPhotos
                    // API 30 and later skip the confirmation dialog: the selection's URIs and
                    // paths are collected, then a HideWorker is submitted to the
                    // FileOperationTask's executor. Earlier releases ask for confirmation first.
                    if (Build.VERSION.SDK_INT >= 30) {
                        activity.queuedItems = ArrayList()
                        activity.pendingItems = ArrayList()
                        var i = 0
                        while (i < selectedItems.size) {
                            // Each selected entry must be a PhotoDetails. Both lists are filled in
                            // the same index order, so queuedItems[i] and pendingItems[i] describe
                            // the same item.
                            activity.queuedItems.add((selectedItems[i] as PhotoDetails).uri)
                            activity.pendingItems.add((selectedItems[i] as PhotoDetails).path)
                            i++
                        }
                        val g = FileOperationTask(activity, selectedItems, activity)
                        // The task is stored on the activity before its worker is submitted, and
                        // the activity is passed in twice, once in each constructor position.
                        activity.fileOperation = g
                        val runnable = HideWorker(g, 0)
                        g.executor.submit(runnable)
                    } else {
                        MaterialAlertDialogBuilder(activity, 2131951917).setTitle(activity.resources.getString(2131886224))
                            .setIcon(2131231248)
                            .setMessage("Are you sure you want to Delete these "
                                    + androidx.datastore.preferences.protobuf.o_2.C(MainActivity.mediaType) + "S?")
                            .setPositiveButton(activity.resources.getString(2131886224), DialogConfirmListener(1, activity, selectedItems))
                            .setNegativeButton(activity.resources.getString(2131886519), DialogDismissListener(1)).show()
                    }
                } else {
                    Toast.makeText(activity, "Please select any " + androidx.datastore.preferences.protobuf.o_2.C(MainActivity.mediaType) + " to delete", 0).show()
                }
            }
            2131362502 -> {
                val selected = activity.selectedPhotos
                if (selected != null && selected.size > 0) {
                    FolderChooser(activity).showDialog()
                } else {
                    Toast.makeText(activity, "Please select any " + androidx.datastore.preferences.protobuf.o_2.C(MainActivity.mediaType) + " to delete", 0).show()
                }
            }
            R.id.move -> {
                val selected = activity.selectedPhotos
                if (selected != null && selected.size > 0) {
                    // The selection is serialised to JSON with Gson for the picker sheet, and
                    // operationType is set to MOVE before the sheet is shown.
                    val jsonStr = Gson().toJson(activity.selectedPhotos)
                    activity.operationType = TransferMode.MOVE
                    val bottomSheet = FolderPickerSheet.newInstance("image", "move", jsonStr, activity)
                    bottomSheet.show(activity.supportFragmentManager, "CopyDialog")
                } else {
                    Toast.makeText(activity, "Please select any " + androidx.datastore.preferences.protobuf.o_2.C(MainActivity.mediaType) + " to Move", 0).show()
                }
            }
            R.id.share -> {
                val selected = activity.selectedPhotos
                if (selected != null && selected.size > 0) {
                    androidx.work.x_2.H(activity, activity.selectedPhotos, if (MainActivity.mediaType == 1) "image/*" else "video/*")
                    activity.resetSelection()
                } else {
                    Toast.makeText(activity, "Please select any " + androidx.datastore.preferences.protobuf.o_2.C(MainActivity.mediaType) + " lto share", 0).show()
                }
            }
        }
        return true
    }

    fun timeUsToTargetTime(timeUs: Long): Long {
        // Not an override: converts a time in microseconds into a sample number through the
        // owner's FLAC stream metadata.
        return (target as FlacStreamMetadata).getSampleNumber(timeUs)
    }

    override fun createAdaptiveTrackSelection(definition: ExoTrackSelection.Definition): ExoTrackSelection {
        // Independent of `action`: the owner is the receiver of a RandomTrackSelection.Factory
        // lambda, and the result is cast to ExoTrackSelection.
        return PrivateCall.call(RandomTrackSelection.Factory::class.java, "lambda\$createTrackSelections\$0", target, definition) as ExoTrackSelection
    }
}
