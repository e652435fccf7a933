/*
 * Runs one of many unrelated deferred jobs against `target`, with `taskId` picking the branch of
 * `run()`. The target is cast to the type that branch expects, so the pair handed to the
 * constructor must match. Several branches reschedule this same instance: taskIds 8 and 10 on a
 * handler every 100 ms, and 17 on the next animation frame. Branch 0 works with
 * `collectInvalidatedTables()`. Branches 27 and 28 hand off to the private helpers. The default
 * branch runs a transcode job described by a `FileMover`.
 */
package app.storage

import collections.EmptySets
import sets.InvalidationSet
import work.WorkerFuture
import sqlitequery.SimpleSQLiteQuery
import sqlitedb.SupportSQLiteDatabase
import app.photo.task.ActionModeHolder
import requests.ButtonClickListener
import requests.CacheRequest
import app.editor.ui.GalleryScreen as ShapeFragment
import remote.RemoteStore
import ads.AdManager
import applock.AppListLoader
import app.applock.handlers.MediaLoadTask
import app.applock.handlers.AppLockMonitorTask
import app.util.wrapper.AppInfo
import app.viewpager.tabs.MultiTypeAdapter
import app.photovideo.listeners.ActivityBackgroundTask
import util.AppCleaner
import views.DismissibleView
import app.vault2.VideoVaultFragment
import app.gallery.screens.ActionReceiver
import app.puzzle.menu.AlbumListAdapter
import autoscroll.Scroller
import autoscroll.ViscousFluidInterpolator
import Y.f_2 as ViewDataBinding
import app.backup.HideWorker
import app.backup.FileOperationTask
import app.passcode.LoadingAdDialog
import app.ads.AdPlacement
import reflect.invoke.FileMover
import encoder.FrameExtractor
import appbar.TaskCallback
import appbar.MenuHost
import listeners.TranscodeListener
import glfilter.GlFilter as FilterTask
import enums.IntArrayFactory
import app.filter.VideoFilterDialogFragment as FilterDialog
import app.filter.FilterResultRunnable

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.sqlite.SQLiteException
import android.graphics.drawable.ColorDrawable
import android.media.MediaMetadataRetriever
import android.os.Build
import android.os.SystemClock
import android.util.Size
import android.view.Menu
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Toast

import androidx.appcompat.view.menu.MenuBuilder
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import androidx.viewpager.widget.ViewPagerAccess
import androidx.customview.widget.ViewDragHelperAccess
import androidx.lifecycle.LiveDataAccess
import androidx.work.Logger
import androidx.work.ListenableWorker.Result as p_2

import com.bumptech.glide.i_2
import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails
import com.bramerel.gallery.secret.album.video.status.maker.photoeditor.activities.EditImageActivity
import com.bramerel.gallery.secret.album.video.status.maker.photoeditor.activities.ThankYouActivity
import com.bramerel.gallery.secret.album.video.status.maker.photovideostatus.activity.MusicListActivity
import com.bramerel.gallery.secret.album.video.status.maker.photovideostatus.activity.VideoShareActivity
import com.bramerel.gallery.secret.album.video.status.maker.service.MyFirebaseMessagingService
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.appLock.AppLockActivity
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.appLock.AppLockScreenActivity
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.appLock.AppLockService
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.vault.ListActivityApk
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.vault.ListActivityDocument
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.vault.selectedVault.VaultSelectedVideoActivity
import com.bramerel.gallery.secret.album.video.status.maker.utils.EditorPopup
import com.bramerel.gallery.secret.album.video.status.maker.videostatus.ui.VideoEditorActivity
import com.bramerel.gallery.secret.album.video.status.maker.videostatus.ui.VideoTrimActivity

import java.io.File
import java.io.FileDescriptor
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.lang.ref.ReferenceQueue
import java.util.ArrayList
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.locks.Lock

import org.json.JSONArray

// Performs one of several deferred tasks on [target]; [taskId] selects which one.
class TaskRunnable(val target: Any, val taskId: Int) : Runnable {

    /**
     * A `WorkerFuture` always yields taskId 18. `name` is accepted but not stored or used.
     */
    constructor(worker: WorkerFuture, name: String) : this(worker, 18)

    /**
     * Each branch casts `target` directly, so a target of the wrong type for its taskId throws
     * `ClassCastException` at that cast.
     */
    override fun run() {
        // Only the default (transcode) branch assigns and reads this.
        var rotation: Int
        when (this.taskId) {
            0 -> {
                val tracker = target as DialogClickListener
                // The read lock is held across the whole refresh check and is released in the
                // finally block, so it is freed even when an exception escapes the try.
                val readLock: Lock = tracker.database.readWriteLock.readLock()
                readLock.lock()
                var invalidatedTables: Set<*>? = null
                try {
                    // `compareAndSet(true, false)` both tests and clears the pending flag in one
                    // step. When two runs race, only one sees true and does the refresh, and a run
                    // with nothing pending does nothing.
                    if (tracker.ensureInitialized() && tracker.pendingRefresh.compareAndSet(true, false)) {
                        // Table collection happens only when `u()` on the writable database
                        // returns false; otherwise `invalidatedTables` stays null and no observer
                        // is told.
                        if (!tracker.database.openHelper().getWritableDatabase().u()) {
                            val supportSQLiteDatabase: SupportSQLiteDatabase = tracker.database.openHelper().getWritableDatabase()
                            supportSQLiteDatabase.d()
                            try {
                                // Collection runs between `d()` and `A()`. `f()` is in a finally
                                // block, so it runs whether or not collection throws.
                                invalidatedTables = collectInvalidatedTables()
                                supportSQLiteDatabase.A()
                            } finally {
                                supportSQLiteDatabase.f()
                            }
                        }

                    }

                } catch (e: IllegalStateException) {
                    // An `IllegalStateException` from `collectInvalidatedTables()` lands here, for
                    // example when rows are flagged but `cleanupStatement` is null. It is treated
                    // as "nothing invalidated".
                    invalidatedTables = EmptySets.EMPTY
                } catch (e: SQLiteException) {
                    invalidatedTables = EmptySets.EMPTY
                } finally {
                    readLock.unlock()
                }
                // Observers are notified only after the read lock is released, and only for a
                // non-empty set. Null (no refresh ran) and the empty fallback from the catch
                // blocks both skip notification.
                if (invalidatedTables != null) {
                    if (!invalidatedTables.isEmpty()) {
                        // Iteration holds the monitor of `invalidationSet`, so code that locks the
                        // same object cannot change it mid-loop. Each entry's value must be a
                        // `FilterObserver`, and each one gets the same set.
                        synchronized(tracker.invalidationSet) {
                            val iterator: Iterator<*> = tracker.invalidationSet.iterator()
                            while (true) {
                                val hasNext: Boolean = iterator.hasNext()
                                if (hasNext)
                                    ((iterator.next() as Map.Entry<*, *>).value as FilterObserver).onInvalidated(invalidatedTables)
                                else
                                    break
                            }
                        }
                    }
                }
                return
            }
            1 -> {
                // Sets the calling thread's priority to 10, then runs the wrapped `Runnable` on
                // that same thread.
                android.os.Process.setThreadPriority(10)
                (target as Runnable).run()
                return
            }
            2 -> {
                val holder = target as ActionModeHolder
                // The loop holds its thread until the thread is interrupted. remove() blocks
                // until a reference is enqueued.
                while (true) {
                    try {
                        // Each reference taken off `menuCache` is passed to `releaseReference` as
                        // a `ButtonClickListener`. Anything else on the queue causes a
                        // `ClassCastException` that ends the loop.
                        holder.releaseReference((holder.menuCache as ReferenceQueue<*>).remove() as ButtonClickListener)
                    } catch (e: InterruptedException) {
                        // Restores the interrupt flag that catching `InterruptedException` clears,
                        // so code further up the thread can still see it. The loop ends only here.
                        Thread.currentThread().interrupt()
                        return
                    }
                }
            }
            3 -> {
                val fragment = target as ShapeFragment
                // Does nothing if the fragment is no longer added. `requireContext()` would throw
                // on a detached fragment.
                if (fragment.isAdded()) {
                    // `splashMode` chooses which preference flag is read: `first_shape_splash` or
                    // `first_shape_blur`. An absent flag defaults to true, so the intro shows
                    // until something stores false.
                    if (fragment.splashMode) {
                        val context: Context? = fragment.requireContext()
                        if (context?.getSharedPreferences("PHOTO_EDITOR_PRO_2019", 0)?.getBoolean(
                                "first_shape_splash",
                                true
                            ) ?: false
                        ) {
                            fragment.showIntro()
                        }
                    } else {
                        val context: Context? = fragment.requireContext()
                        if (context?.getSharedPreferences("PHOTO_EDITOR_PRO_2019", 0)
                                ?.getBoolean("first_shape_blur", true) ?: false
                        ) {
                            fragment.showIntro()
                        }
                    }
                }

            }
            4 -> {
                // Writes the service's current `token` to the remote store under the key held in
                // `AdManager.tokenKey`.
                RemoteStore.getInstance().reference(AdManager.tokenKey)
                    .setValue((target as MyFirebaseMessagingService).token)
            }

            5 -> {
                val loader = target as AppListLoader
                (loader.host as AppLockActivity).recyclerView.setHasFixedSize(true)
                val lockActivity = loader.host as AppLockActivity
                val context: Context = lockActivity.activity
                // A fresh `LinearLayoutManager` is created and attached on every run. It is also
                // kept on the activity in `layoutManager`.
                lockActivity.layoutManager = LinearLayoutManager(context)
                lockActivity.recyclerView.layoutManager = lockActivity.layoutManager
                val appContext: Context = lockActivity.activity
                val packageManager: PackageManager = appContext.getPackageManager()
                val arrayList: ArrayList<AppInfo> = ArrayList()
                val installedPackages: List<PackageInfo>? = packageManager.getInstalledPackages(0)
                var jSONArray: JSONArray? = JSONArray()
                var list: ArrayList<AppInfo>? = null
                // If the package list is null or empty, `list` stays null, and the adapter below
                // is built with null rather than an empty list.
                if (installedPackages != null && installedPackages.isNotEmpty()) {
                    for (index in installedPackages.indices) {
                        val packageInfo: PackageInfo = installedPackages.get(index)
                        // A package that can't be resolved is logged and skipped, so the rest of
                        // the list is still built.
                        try {
                            val applicationInfo: ApplicationInfo =
                                packageManager.getApplicationInfo(packageInfo.packageName, 0)
                            // Only packages that have a launch intent are kept. For example, of
                            // three installed packages where one has no launcher entry, two
                            // `AppInfo` rows are added.
                            if (appContext.getPackageManager()
                                    .getLaunchIntentForPackage(applicationInfo.packageName) != null
                            ) {
                                val appInfo: AppInfo = AppInfo()
                                // Label and icon are both looked up through the same
                                // `packageManager`. The `!!` throws if `applicationInfo` is null
                                // for a package.
                                appInfo.label = packageInfo.applicationInfo!!.loadLabel(packageManager).toString()
                                packageInfo.packageName.also { appInfo.packageName = it }
                                appInfo.icon = packageManager.getApplicationIcon(appInfo.packageName)
                                arrayList.add(appInfo)
                            }
                        } catch (e: PackageManager.NameNotFoundException) {
                            e.printStackTrace()
                        }
                    }
                    list = arrayList
                }
                // The adapter is replaced and re-attached on every run, so running this branch
                // twice rebuilds the whole list.
                lockActivity.appAdapter = MultiTypeAdapter(list, lockActivity.activity)
                lockActivity.recyclerView.adapter = lockActivity.appAdapter
                return
            }
            6 -> {
                // `previousPackage` is used as a regex pattern here. When it matches the current
                // package, the lock screen is not shown again.
                if (!AppLockService.currentPackage.matches(AppLockService.previousPackage.toRegex())) {
                    val target = target as AppLockMonitorTask
                    // The app's own package is never locked, so its own screens don't trigger the
                    // lock screen.
                    val isOwnApp: Boolean =
                        target.service.lastPackage.matches("com.bramerel.gallery.secret.album.video.status.maker".toRegex())
                    if (!isOwnApp) {
                        val lockIntent: Intent =
                            Intent(target.service, AppLockScreenActivity::class.java)
                        lockIntent.setFlags(872415232)
                        target.service.startActivity(lockIntent)
                        // Records the package that was just locked. Later runs for the same
                        // foreground package are then skipped until `currentPackage` changes.
                        AppLockService.previousPackage = AppLockService.currentPackage
                    }
                }
            }
            7 -> {
                val target = target as ViewPager

                // Sets the pager's scroll state to 0 through the access helper and then calls
                // `populate()`, which lays out pages for that state.
                ViewPagerAccess.setScrollState(target, 0)
                ViewPagerAccess.populate(target)
            }
            8 -> {
                val target = target as MusicListActivity
                // A label is rewritten only when its position changed since it was last shown and
                // its field is not focused, so text the user is typing is not overwritten.
                if (target.startPos != target.lastStartPos) {
                    if (!target.mStartText.hasFocus()) {
                        target.mStartText.text = target.formatTime(target.startPos)
                        // `lastStartPos` is updated only when the text is actually written. A
                        // change made while the field had focus is therefore shown on a later
                        // tick, once focus leaves.
                        target.lastStartPos = target.startPos
                    }
                }

                if (target.endPos != target.lastEndPos) {
                    if (!target.mEndText.hasFocus()) {
                        target.mEndText.text = target.formatTime(target.endPos)
                        target.lastEndPos = target.endPos
                    }
                }

                // Reposts this runnable every 100 ms with no stop condition here. It keeps running
                // until its callbacks are removed from `handler`. `handler` must be non-null, or
                // `!!` throws.
                target.handler!!.postDelayed(this, 100)
            }
            9 -> {
                val target: ActivityBackgroundTask = target as ActivityBackgroundTask
                // Reloads the preview before resuming playback, so playback continues on the
                // refreshed preview.
                target.activity.reloadPreview()
                target.activity.playbackController.resumePlayback()
            }
            10 -> {
                val target: VideoShareActivity = target as VideoShareActivity
                // While not paused, updates the position, the time labels and the seek bar, then
                // reposts itself. Once `isPaused` is true it stops rescheduling, and something
                // else must post it again.
                if (!target.isPaused) {
                    target.currentPosition = target.videoView.currentPosition
                    // `elapsed` counts ticks of 100 ms, not real playback time. For example, after
                    // 30 ticks it reads 3000 whatever the actual position.
                    target.elapsed = target.elapsed + 100L
                    target.currentTimeText.text =
                        AppCleaner.formatDuration(target.videoView.currentPosition.toLong())
                    target.durationText.text = AppCleaner.formatDuration(target.videoView.duration.toLong())
                    target.seekBar.progress = target.currentPosition
                    target.handler.postDelayed(this, 100)
                }
            }
            11 -> {
                val target = target as DismissibleView
                // The flag is cleared before `refresh()`, so a refresh can schedule a new run
                // without being blocked by this one.
                target.scheduled = false
                target.refresh()
            }
            12 -> {
                val target: ListActivityApk = target as ListActivityApk
                target.loadFiles()
            }
            13 -> {
                val target: ListActivityDocument = target as ListActivityDocument
                target.loadFiles()
            }
            14 -> {
                val target = target as VideoVaultFragment
                // The loaded folder list is stored in the static `videoList` and then shown, so
                // other code that reads `videoList` sees the same list that was displayed.
                VideoVaultFragment.videoList = target.loadVideoFolders()
                target.showFolders(VideoVaultFragment.videoList)
            }
            15 -> {
                val target = target as ActionReceiver
                // Does the same reload as taskId 14, but reaches the fragment through the
                // receiver's `target`.
                VideoVaultFragment.videoList = (target.target as VideoVaultFragment).loadVideoFolders()
                (target.target as VideoVaultFragment).showFolders(VideoVaultFragment.videoList)
            }
            16 -> {
                val target = target as ActionReceiver
                // The result is kept in the static `selectedVideos`. A null result is replaced
                // with a new empty list.
                VaultSelectedVideoActivity.selectedVideos = (target.target as VaultSelectedVideoActivity).loadVideos()
                // Both branches insert a placeholder `PhotoDetails` whose name and paths are all
                // `"create"` at index 0. For example, three loaded videos become a list of four
                // with the placeholder first.
                if (VaultSelectedVideoActivity.selectedVideos != null) {
                    val photoDetails: PhotoDetails = PhotoDetails()
                    photoDetails.setName("create")
                    photoDetails.setPath("create")
                    photoDetails.setFirstPath("create")
                    VaultSelectedVideoActivity.selectedVideos.add(0, photoDetails)
                } else {
                    VaultSelectedVideoActivity.selectedVideos = ArrayList<Any?>()
                    val photoDetails: PhotoDetails = PhotoDetails()
                    photoDetails.setName("create")
                    photoDetails.setPath("create")
                    photoDetails.setFirstPath("create")
                    VaultSelectedVideoActivity.selectedVideos.add(0, photoDetails)
                }
                (target.target as VaultSelectedVideoActivity).let {
                    // The adapter is created only after the list is ready, so it reads the list
                    // with the placeholder already in place.
                    it.adapter = AlbumListAdapter(it)
                    it.recyclerView.adapter = it.adapter
                }
            }
            17 -> {
                val target = target as Scroller
                // Does nothing once `animating` is false, which also ends the frame-by-frame
                // reposting below.
                if (target.animating) {
                    val needsReset = target.needsReset
                    val easeOutInterpolator: ViscousFluidInterpolator = target.scroller
                    // A reset restarts timing: it sets start and delta time to now, clears
                    // `stopTime` to -1 (not stopping), and sets `stopValue` to 0.5. `needsReset`
                    // is cleared so this happens once per start.
                    if (needsReset) {
                        target.needsReset = false
                        val startTime = AnimationUtils.currentAnimationTimeMillis()
                        easeOutInterpolator.startTime = startTime
                        easeOutInterpolator.stopTime = -1
                        easeOutInterpolator.deltaTime = startTime
                        easeOutInterpolator.stopValue = 0.5f
                    }
                    // Scrolling continues while no stop time is set (`stopTime` ≤ 0), or while now
                    // is within `rampDownDuration` ms after `stopTime`, and only while
                    // `shouldAnimate()` also agrees.
                    if ((easeOutInterpolator.stopTime <= 0L
                                || AnimationUtils.currentAnimationTimeMillis()
                                <= easeOutInterpolator.stopTime + easeOutInterpolator.rampDownDuration.toLong())
                        && target.shouldAnimate()
                    ) {
                        val needsCancel = target.needsCancel
                        val targetView: View = target.targetView
                        // A cancel event is sent to `targetView` only once per start, because
                        // `needsCancel` is cleared first. The event is recycled right after use.
                        if (needsCancel) {
                            target.needsCancel = false
                            val eventTime: Long = SystemClock.uptimeMillis()
                            val cancelEvent: MotionEvent = MotionEvent.obtain(
                                eventTime,
                                eventTime,
                                3,
                                0.0f,
                                0.0f,
                                0
                            )
                            targetView.onTouchEvent(cancelEvent)
                            cancelEvent.recycle()
                        }
                        // A `deltaTime` of 0 means the reset step above never ran for this
                        // scroller.
                        if (easeOutInterpolator.deltaTime == 0L) {
                            throw RuntimeException("Cannot compute scroll delta before calling start()")
                        }
                        val currentTime: Long = AnimationUtils.currentAnimationTimeMillis()
                        val interpolatedValue: Float = easeOutInterpolator.getValueAt(currentTime)
                        // `elapsed` is the time since the previous frame, and `deltaTime` then
                        // moves to now, so each frame scrolls only for its own interval.
                        val elapsed: Long = currentTime - easeOutInterpolator.deltaTime
                        easeOutInterpolator.deltaTime = currentTime
                        // The factor `4v − 4v²` peaks at v = 0.5. For example, with v = 0.5 it is
                        // 2 − 1 = 1, so 16 ms at `targetVelocity` 2 scrolls by 32. Both v = 0 and
                        // v = 1 give 0.
                        val dx: Int =
                            (elapsed.toFloat() * ((interpolatedValue * 4.0f) + ((-4.0f * interpolatedValue) * interpolatedValue)) * easeOutInterpolator.targetVelocity).toInt()
                        target.listView.scrollListBy(dx)
                        // Schedules the next frame on `targetView`. This reposting is what keeps
                        // the scroll going.
                        ViewCompat.postOnAnimation(targetView, this)
                    } else {
                        // Ends the animation when the time window has passed or `shouldAnimate()`
                        // is false. No further frame is posted.
                        target.animating = false
                    }
                }
            }
            18 -> {
                val target = target as WorkerFuture
                try {
                    // `get()` blocks the calling thread until the future completes.
                    val result = target.resultFuture.get() as p_2?
                    if (result == null) {
                        Logger.get()
                    } else {
                        Logger.get()
                        result.toString()
                        // The result is stored only when it is non-null. A null result,
                        // cancellation, interruption and execution failure all leave `result`
                        // unchanged and are only logged.
                        target.result = result
                    }
                } catch (e: CancellationException) {
                    Logger.get()
                } catch (e: InterruptedException) {
                    Logger.get()
                } catch (e: ExecutionException) {
                    Logger.get()
                } finally {
                    // In the finally block, so `onWorkFinished()` runs once for every outcome,
                    // including the caught exceptions.
                    target.onWorkFinished()
                }
            }
            19 -> {
                val target = target as ViewDataBinding
                // Locks this runnable, not `target`, while clearing `z`.
                synchronized(this) {
                    target.z = false
                }

                // Drain the reference queue.
                while (ViewDataBinding.H.poll() != null) {
                }
                // Whether `A` is attached to a window decides the path: it either waits for
                // attachment or calls `G()` now.
                if (!target.A.isAttachedToWindow) {
                    val freezerView: View = target.A
                    val listener: View.OnAttachStateChangeListener = ViewDataBinding.I
                    // Removes the shared listener `I` before adding it, so repeated runs leave at
                    // most one registration of it on `A`.
                    freezerView.removeOnAttachStateChangeListener(listener)
                    target.A.addOnAttachStateChangeListener(listener)
                } else {
                    target.G()
                }
            }
            20 -> {
                val target: ViewDragHelper = target as ViewDragHelper
                ViewDragHelperAccess.setDragState(target, 0)
            }
            21 -> {
                val livedata = target as LiveData<Any?>

                // Takes the pending value and resets it to `NOT_SET` under `dataLock`. A value
                // posted after this point starts a new pending value rather than being lost in
                // this delivery.
                val pendingData: Any? = synchronized(LiveDataAccess.dataLock(livedata)) {
                    val data = LiveDataAccess.pendingData(livedata)
                    LiveDataAccess.setPendingData(livedata, LiveDataAccess.NOT_SET)
                    data
                }
                // The value is set outside the lock, so observers triggered by `setValue` don't
                // run while `dataLock` is held.
                LiveDataAccess.setValue(livedata, pendingData)
            }
            22 -> {
                val target = target as HideWorker
                // The progress dialog is dismissed before either follow-up, so it is gone when the
                // write request or success callback starts.
                target.task.progressDialog.dismiss()
                val sdkInt = Build.VERSION.SDK_INT
                val task: FileOperationTask = target.task
                // On API level 30 or above, write access is requested for `pendingItems`. On lower
                // levels the success callback runs directly.
                if (sdkInt >= 30) {
                    FileOperationTask.requestWriteAccess(task, task.pendingItems)
                } else {
                    task.successCallback.onSuccess()
                }
            }
            23 -> {
                val target = target as i_2
                target.c.a(target)
            }
            24 -> {
                val target = target as EditImageActivity
                val photoEditorDialog: EditorPopup = target.popup
                // The popup is shown only when it isn't already showing and its anchor has a
                // window token. `showAtLocation` needs a token from an attached view.
                if (photoEditorDialog.isShowing().not()) {
                    val view: View = photoEditorDialog.anchorView
                    view.getWindowToken()?.let {
                        photoEditorDialog.setBackgroundDrawable(ColorDrawable(0))
                        photoEditorDialog.showAtLocation(view, 0, 0, 0)
                    }
                }

            }
            25 -> {
                val target = target as ThankYouActivity
                target.finish()
            }
            26 -> {
                val target = target as VideoEditorActivity
                try {
                    Toast.makeText(target.appContext, "Video Saved in Gallery.", Toast.LENGTH_SHORT)
                        .show()
                    // Removes the progress runnable from `handler` so it stops updating before the
                    // dialog is dismissed.
                    target.handler.removeCallbacks(target.progressRunnable)
                    val dialog = target.progressDialog
                    if (dialog != null && dialog.isShowing()) {
                        target.progressDialog.dismiss()
                    }
                    try {
                        // The trimmed file path set by taskId 27 is deleted once saving finishes.
                        // The media store is refreshed only if the delete succeeded. Failures here
                        // are logged and don't stop the rest of the branch.
                        if (VideoEditorActivity.trimmedVideoPath != null) {
                            val trimmedFile: File = File(VideoEditorActivity.trimmedVideoPath)
                            if (trimmedFile.exists()) {
                                val delete: Boolean = trimmedFile.delete()
                                if (delete) {
                                    target.refreshMedia()
                                }
                            }
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                    // Called without a null or showing check, unlike the check above. Any
                    // exception from here on is caught by the outer catch, and the share step is
                    // then skipped.
                    target.progressDialog.dismiss()

                    // Premium users go straight to the share screen. Others first see a loading
                    // dialog while an ad is requested.
                    if (target.adsModule.getAdConfig().isPremium()) {
                        target.openShareScreen(target.outputPath)
                    } else {
                        val outputPath: String = target.outputPath

                        // The loading dialog and `outputPath` are passed in the `CacheRequest`, so
                        // whatever handles the ad result can close the dialog and carry on with
                        // the saved file.
                        val loadingDialog: LoadingAdDialog = LoadingAdDialog(target)
                        loadingDialog.show()
                        val adPlaceManager = target.adsModule.getAdsProvider()

                        adPlaceManager.showAd(
                            AdPlacement.Internal,
                            CacheRequest(target, loadingDialog, outputPath, 22, false)
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
            27 -> {
                // Runs in the trim activity's context: see `deleteTrimmedVideoAndFinish`.
                deleteTrimmedVideoAndFinish()
            }
            28 -> {
                // Rebuilds the panel menu of a `MenuHost` target: see `rebuildPanelMenu`.
                rebuildPanelMenu()
            }
            else -> {
                // Any taskId not listed above lands here and runs a transcode job. The target must
                // be a `FileMover`. `TaskCallback` receives this runnable.
                val frameExtractor: FrameExtractor = FrameExtractor()
                frameExtractor.callback = TaskCallback(this)
                val target = target as FileMover
                val inputPath: String = target.inputPath as String
                val file: File = File(inputPath)
                val fileInputStream: FileInputStream

                // A missing input file is reported to the listener, if there is one, and the
                // branch returns before any metadata is read.
                try {
                    fileInputStream = FileInputStream(file)
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                    val listener = target.listener as TranscodeListener?
                    if (listener != null) {
                        listener.onFailed(e)
                    }
                    // This early return, and the one after a file-descriptor failure, skip the
                    // `executor` shutdown done at the end of the branch.
                    return
                }
                try {
                    val fileDescriptor: FileDescriptor? = fileInputStream.fd
                    frameExtractor.fileDescriptor = fileDescriptor
                } catch (e: IOException) {
                    e.printStackTrace()
                    val listener = target.listener as TranscodeListener?
                    if (listener != null) {
                        listener.onFailed(e)
                    }
                    return
                }

                // The first retriever is used only for rotation. It is released in the finally
                // block, and errors during release are ignored.
                var metadataRetriever: MediaMetadataRetriever? = null
                try {
                    metadataRetriever = MediaMetadataRetriever()
                    metadataRetriever.setDataSource(inputPath)
                    val rotationValue: String? = metadataRetriever.extractMetadata(24)
                    rotation = java.lang.Integer.valueOf(rotationValue)
                } catch (e: Exception) {
                    // Any failure reading rotation gives 0. That includes a missing value, because
                    // `Integer.valueOf(null)` throws.
                    rotation = 0
                } finally {
                    try {
                        metadataRetriever?.release()
                    } catch (e: RuntimeException) {
                    }
                }

                // A second retriever reads width and height. Unlike rotation, failures here are
                // not caught, so a missing size propagates out of `run()`. Release is still
                // attempted in the finally block.
                metadataRetriever = MediaMetadataRetriever()
                val size: Size = try {
                    metadataRetriever.setDataSource(inputPath)
                    val widthValue: String? = metadataRetriever.extractMetadata(18)
                    val heightValue: String? = metadataRetriever.extractMetadata(19)
                    Size(java.lang.Integer.valueOf(widthValue), java.lang.Integer.valueOf(heightValue))
                } finally {
                    try {
                        metadataRetriever.release()
                    } catch (e: RuntimeException) {
                    }
                }

                // Fills in defaults only where the mover has none: a new `FilterTask`, then an
                // output size.
                if (target.filter as FilterTask? == null) {
                    target.filter = FilterTask()
                }
                if (target.outputSize as Size? == null) {
                    // Picks the first candidate from `IntArrayFactory.create(4)` whose `a.b` value
                    // equals the rotation. If none matches, type stays 1.
                    val orientations = IntArrayFactory.create(4)
                    val count = orientations.size
                    var type = 1
                    for (index in 0 until count) {
                        val candidate: Int = orientations[index]
                        if (rotation == com.google.android.gms.internal.ads.a.b(candidate)) {
                            type = candidate
                            break
                        }
                    }
                    // Types 2 and 4 swap the dimensions. For example, a 1920×1080 source with a
                    // matching type of 2 gives an output of 1080×1920. Any other type keeps the
                    // source size.
                    when (type) {
                        2,
                        4,
                        -> {
                            target.outputSize = Size(size.getHeight(), size.width)
                        }
                        else -> {
                            target.outputSize = size
                        }
                    }
                }
                try {
                    // A negative bitrate is replaced with 7.5 bits per output pixel. For example,
                    // 1280×720 gives 7.5 × 921600 = 6,912,000.
                    if (target.bitrate < 0) {
                        target.bitrate = (7.5 * (target.outputSize as Size).getWidth() * (target.outputSize as Size).height).toInt()
                    }
                    val outputPath: String? = target.outputPath as String?
                    val outputSize: Size? = target.outputSize as Size?
                    val filter: FilterTask? = target.filter as FilterTask?
                    val bitrate: Int = target.bitrate
                    // Repeats the same candidate search as above, so `orientation` equals the
                    // `type` that chose the output size.
                    val orientations = IntArrayFactory.create(4)
                    val count: Int = orientations.size
                    var orientation = 1
                    for (index in 0 until count) {
                        val candidate: Int = orientations[index]
                        if (rotation == com.google.android.gms.internal.ads.a.b(candidate)) {
                            orientation = candidate
                            break
                        }
                    }
                    // The source `size` is passed separately from `outputSize`, so the extractor
                    // gets both the decoded and the target dimensions.
                    frameExtractor.start(outputPath, outputSize, filter, bitrate, orientation, size)
                } catch (e: Exception) {
                    // A start failure is reported to the listener and the executor is shut down,
                    // the same shutdown as on success.
                    e.printStackTrace()
                    val listener = target.listener as TranscodeListener?
                    if (listener != null) {
                        listener.onFailed(e)
                    }
                    (target.executor as ExecutorService).shutdown()
                    return
                }
                val listener = target.listener as TranscodeListener?
                if (listener != null) {
                    // On success, the listener's fragment must be a `FilterDialog`.
                    // `FilterResultRunnable` is posted to its activity's UI thread, because this
                    // branch may run off that thread.
                    val progressDialog = listener.fragment as FilterDialog
                    progressDialog.requireActivity()
                        .runOnUiThread(FilterResultRunnable(progressDialog, 0))
                }

                (target.executor as ExecutorService).shutdown()
                return
            }
        }
    }

    /**
     * Ends trimming: stops progress updates, hides the progress view, deletes the temp file, then
     * closes the activity.
     */
    private fun deleteTrimmedVideoAndFinish() {
        (target as VideoTrimActivity).let {
            it.handler.removeCallbacks(it.progressRunnable)
            // Publishes the trimmed path in the static `trimmedVideoPath`, which taskId 26 later
            // deletes after saving.
            VideoEditorActivity.trimmedVideoPath = it.trimmedPath
            // Hides the progress view by setting its visibility to 8.
            it.progressView.setVisibility(8)
            val tempFile: File = File(it.tempPath)
            // The media store is refreshed only when the temp file existed and was actually
            // deleted. `finish()` runs either way.
            if (tempFile.exists()) {
                val delete: Boolean = tempFile.delete()
                if (delete) {
                    it.refreshMedia()
                }
            }
            it.finish()
        }
    }

    /**
     * Rebuilds the host's panel menu from scratch while item-change dispatch is paused, so
     * listeners see one update instead of one per item.
     */
    private fun rebuildPanelMenu() {
        val host: MenuHost = target as MenuHost
        val panelMenu: Menu = host.v()
        // Only a `MenuBuilder` can pause dispatch. Other `Menu` types are rebuilt without pausing.
        val menuBuilder: MenuBuilder? = panelMenu as? MenuBuilder
        menuBuilder?.stopDispatchingItemsChanged()
        try {
            panelMenu.clear()
            // The menu is filled by `onCreatePanelMenu` and then checked by `onPreparePanel`, both
            // on `host.b`. If either returns false, the menu is cleared, so no half-built menu
            // stays visible.
            if (!host.b.onCreatePanelMenu(0, panelMenu) ||
                !host.b.onPreparePanel(0, null, panelMenu)
            ) {
                panelMenu.clear()
            }

        } finally {
            // Dispatch resumes in the finally block, so a throwing callback can't leave the menu
            // muted.
            menuBuilder?.startDispatchingItemsChanged()
        }
    }

    /**
     * Called by taskId 0 with the read lock held. It returns the IDs of tables flagged in the
     * modification log and, if any were found, runs the cleanup statement.
     */
    fun collectInvalidatedTables(): InvalidationSet {
        val tracker: DialogClickListener = (target as DialogClickListener)
        val tableIds: InvalidationSet = InvalidationSet()
        // Selects every row with `invalidated = 1`. Only column 0 of each row is read, as an int
        // ID.
        val cursor: Cursor =
            tracker.database.query(
                SimpleSQLiteQuery(
                    "SELECT * FROM room_table_modification_log WHERE invalidated = 1;",
                    0
                ), null
            )
        // `use` closes the cursor even if reading a row throws.
        cursor.use {
            while (cursor.moveToNext()) {
                tableIds.add(cursor.getInt(0))
            }
        }
        // Duplicate IDs from the log go into one `InvalidationSet`. `build()` gives the set handed
        // back to taskId 0.
        val invalidatedTables: InvalidationSet = tableIds.build()
        // The cleanup statement runs only when at least one table was flagged. An empty log
        // returns an empty set without touching the database again.
        if (!invalidatedTables.backingMap.isEmpty()) {
            // A null `cleanupStatement` at this point throws `IllegalStateException`, which taskId
            // 0 catches and treats as no tables invalidated.
            if ((target as DialogClickListener).cleanupStatement == null) {
                throw IllegalStateException("Required value was null.")
            }
            val statement = (target as DialogClickListener).cleanupStatement
                ?: throw IllegalArgumentException("Required value was null.")
            statement.execute()
        }
        // The set is returned after the cleanup statement has run, so taskId 0 notifies observers
        // with the IDs read before that statement executed.
        return invalidatedTables
    }

}
