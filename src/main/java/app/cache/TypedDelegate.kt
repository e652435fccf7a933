/*
 * Acts as one object for many unrelated callback and adapter interfaces, choosing its behaviour
 * from two fields set by the constructor: an integer kind and a target object that each method
 * casts to its expected type. Most methods cast target once and forward to it: an InputStream for
 * byte reading and skipping, a WebView provider factory, a ContentInfo, a backing store, or an
 * activity or fragment for sticker, lock, crop, menu and Firebase list callbacks. Where one
 * interface serves several targets, kind picks the branch: 3 against other kinds in API callbacks,
 * 23 against other kinds in sticker callbacks, and 6 or 8 in build. Calling a method whose cast
 * does not match the stored target throws ClassCastException, so the constructor used decides
 * which methods may be called. The kind-only constructor builds its own target for kinds 7, 15, 16
 * and 28 and leaves it null for any other kind.
 */
package app.cache

import accessibility.ViewCommand
import accessibility.ViewCommandArguments
import ads.AdDismissListener

import app.viewpager.tabs.MultiTypeAdapter

import android.app.AlertDialog
import android.content.ClipData
import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetManager
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.ContentInfo
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter
import androidx.appcompat.widget.v1_2
import androidx.core.view.e_2
import androidx.viewpager2.widget.ViewPager2
import androidx.work.impl.WorkDatabase

import animation.CompositionFactory
import animation.CompositionResult

import api.ApiCall
import api.ApiCallback
import api.ApiResponse
import api.CallInvocation
import api.HttpStatusException
import api.ResponseFuture

import aspects.MethodSignature
import aspects.SignatureFormat

import boundary.BoundaryCasts

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.bramerel.gallery.secret.album.video.status.maker.R
import com.bramerel.gallery.secret.album.video.status.maker.photoeditor.activities.EditImageActivity
import com.bramerel.gallery.secret.album.video.status.maker.photoeditor.activities.PuzzleViewActivity
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.PermissionScreenActivity
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.appLock.AppLockScreenActivity
import com.bramerel.gallery.secret.album.video.status.maker.videostatus.VideoviewModel
import com.bramerel.gallery.secret.album.video.status.maker.videostatus.ui.VideoStatusListActivity

import compat.CompatDelegate
import compat.PanelState

import connection.ConnectionPoolState

import continuations.ResumeHandle

import coroutines.CancellableResume

import crop.CropScreen
import crop.ViewportAnimation

import datastore.BackingStore
import datastore.ValueStore

import com.airbnb.lottie.network.LottieNetworkFetcher as Downloader

import editor.ActivityRef
import editor.PositionListener

import fetchers.AssetStreamFetcher
import fetchers.Fetcher
import fetchers.UriStreamFetcher

import flows.ValueFlow

import functions.Transform

import imaging.ByteReader
import imaging.EndOfStreamException

import inject.InstanceFactory

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPInputStream
import java.util.zip.ZipInputStream

import loaders.AssetFetcherSource
import loaders.ContentLoader
import loaders.Loader
import loaders.LoaderFactory
import loaders.LoaderRegistry
import loaders.PassThroughLoader
import loaders.StreamLoader
import loaders.UriFetcherSource

import lock.UnlockListener

import app.passcode.PasscodeDialogFragment
import lockscreen.LockFragment
import lockscreen.ResetPasswordClickListener

import logging.DebugLog

import org.chromium.support_lib_boundary.DropDataContentProviderBoundaryInterface
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface

import preferences.TransformStep

import providers.DependencyProvider

import results.MissingValueException

import runtime.RuntimeConfig
import runtime.RuntimeDependency
import runtime.RuntimeInstance

import sticker.ImageSticker
import sticker.Sticker
import sticker.StickerOperationListener

import stickerpicker.StickerItem
import stickerpicker.StickerPickListener

import support.PagerAccessibilityProvider
import support.ResultFactory

import tasks.TaskQueueRunner

import app.util.handler.AsyncHandlers

import webkit.WebViewFactoryBridge

class TypedDelegate : InstanceFactory, ApiCallback<Any?>, WebViewFactoryBridge, LoaderFactory, AssetFetcherSource,
    UriFetcherSource, ByteReader, UnlockListener, ViewCommand, PositionListener, e_2, ValueStore,
    StickerPickListener, ValueEventListener, MenuPresenter.Callback, StickerOperationListener, AdDismissListener {
    /**
     * Picks the branch in methods whose interface serves several targets, and picks the target
     * built by the kind-only constructor; it cannot change after construction.
     */
    @JvmField
    val kind: Int

    /**
     * Holds the object each method casts to before forwarding. Its runtime type must match the
     * methods called, or the cast throws. It is public and mutable, so code outside the class can
     * replace it after construction.
     */
    @JvmField
    var target: Any? = null

    /**
     * Wraps a ContentInfo under kind 18, the kind that toString formats and that d, A, g and
     * getSource read.
     */
    constructor(info: ContentInfo) {
        kind = 18
        target = info
    }

    constructor(o: Any?, kind: Int) {
        this.kind = kind
        target = o
    }

    constructor(workDatabase: WorkDatabase) {
        kind = 22
        target = workDatabase
    }

    /**
     * Stores the holder as target under kind 0 for loadAnimation, which casts it back to
     * ObjectHolder for cache writes and for the cache directory.
     */
    constructor(cache: ObjectHolder?, downloader: Downloader?) {
        kind = 0
        target = cache
    }

    /**
     * Creates a fresh target for kind 7 (a HashMap), kind 15 (a main-looper Handler), kind 16 (an
     * ArrayList) and kind 28 (a connection pool with minutes as its time unit). Any other kind
     * leaves target null until it is assigned.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            7 -> target = HashMap<Any?, Any?>()
            15 -> {
                val mainLooper = Looper.getMainLooper()
                target = if (Build.VERSION.SDK_INT >= 28) {
                    AsyncHandlers.createAsyncHandler(mainLooper)
                } else {
                    // Before API 28 the async Handler constructor is hidden, so it is reached by reflection.
                    try {
                        // Looks up the (Looper, Handler.Callback, boolean) constructor; reflection
                        // needs exact parameter types, so the primitive boolean class is used
                        // rather than the boxed one.
                        val declaredConstructor =
                            Handler::class.java.getDeclaredConstructor(
                                *arrayOf(
                                    Looper::class.java,
                                    Handler.Callback::class.java,
                                    Boolean::class.javaPrimitiveType
                                )
                            )
                        // Passes a null callback and true for the boolean flag, on the main
                        // looper.
                        declaredConstructor.newInstance(mainLooper, null, java.lang.Boolean.TRUE)
                    } catch (unused: IllegalAccessException) {
                        // If the constructor is missing, inaccessible or can't be instantiated,
                        // each of these three catches falls back to a plain Handler on the main
                        // looper.
                        Handler(mainLooper)
                    } catch (unused2: InstantiationException) {
                        Handler(mainLooper)
                    } catch (unused3: NoSuchMethodException) {
                        Handler(mainLooper)
                    } catch (e: InvocationTargetException) {
                        // A failure thrown inside the constructor is unwrapped: runtime exceptions
                        // and errors are rethrown as they are, and checked causes are wrapped in a
                        // RuntimeException.
                        val cause = e.cause
                        if (cause is RuntimeException) {
                            throw cause
                        }
                        if (cause is Error) {
                            throw cause
                        }
                        throw RuntimeException(cause)
                    }
                }
            }
            16 -> target = ArrayList<Any?>()
            28 -> {
                val unit = TimeUnit.MINUTES
                val pool = ConnectionPoolState(TaskQueueRunner.INSTANCE, unit)
                target = pool
            }
        }
    }

    private fun noop() {}

    /**
     * Each WebView provider method asks the wrapped factory for an object and passes it through
     * BoundaryCasts.castTo to view it as the named boundary interface; getSupportedFeatures
     * returns its array without such a cast.
     */
    override fun createWebView(view: WebView?): WebViewProviderBoundaryInterface {
        return BoundaryCasts.castTo(
            WebViewProviderBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).createWebView(view)
        ) as WebViewProviderBoundaryInterface
    }

    override fun getDropDataProvider(): DropDataContentProviderBoundaryInterface {
        return BoundaryCasts.castTo(
            DropDataContentProviderBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).dropDataProvider
        ) as DropDataContentProviderBoundaryInterface
    }

    override fun getStatics(): StaticsBoundaryInterface {
        return BoundaryCasts.castTo(
            StaticsBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).statics
        ) as StaticsBoundaryInterface
    }

    override fun getSupportedFeatures(): Array<String> {
        return (target as WebViewProviderFactoryBoundaryInterface).supportedFeatures
    }

    /**
     * Both onConfirm and onDismiss send the permission screen on to the main screen, so confirming
     * and dismissing end the same way.
     */
    override fun onConfirm() {
        PermissionScreenActivity.navigateToMain(target as PermissionScreenActivity)
    }

    override fun updateData(transform: Transform, continuation: ResumeHandle): Any? {
        // Wraps the transform in a TransformStep with a null second argument and lets the backing
        // store run it with the caller's continuation, returning whatever the store returns.
        val step = TransformStep(transform, null)
        return (target as BackingStore).updateData(step, continuation)
    }

    @Throws(IOException::class)
    override fun skip(count: Long): Long {
        // A negative count skips nothing and returns 0.
        if (count < 0) {
            return 0
        }
        var remaining = count
        while (remaining > 0) {
            val skip = (target as InputStream).skip(remaining)
            // When skip makes no progress, one read tells a stalled stream apart from its end: -1
            // stops the loop, and otherwise the byte read counts as skipped.
            if (skip <= 0) {
                if ((target as InputStream).read() == -1) {
                    break
                }
                remaining--
            } else {
                remaining -= skip
            }
        }
        // Returns the bytes actually passed over; for count 10 on a stream with 4 bytes left, the
        // loop ends with remaining 6 and returns 4.
        return count - remaining
    }

    override fun fetcherForUri(uri: Uri?): Fetcher {
        // Both fetcher methods pass 1 to their fetcher constructors; the URI fetcher reads through
        // the ContentResolver held in target.
        return UriStreamFetcher(1, uri, target as ContentResolver)
    }

    override fun fetcherForAsset(assetManager: AssetManager?, str: String?): Fetcher {
        return AssetStreamFetcher(assetManager, str, 1)
    }

    /**
     * Returns the wrapped ContentInfo through a nullable cast, so it yields null when target is
     * null, while A, getSource and g would throw.
     */
    override fun d(): ContentInfo? {
        return target as ContentInfo?
    }

    /**
     * Kind 23 adds the sticker to an EditImageActivity target; any other kind expects an
     * ActivityRef whose activity is a PuzzleViewActivity.
     */
    override fun onStickerPicked(item: StickerItem) {
        if (kind != 23) {
            val activity = (target as ActivityRef).activity as PuzzleViewActivity
            // Removes the sticker handled last before adding the new one, so picking replaces that
            // sticker rather than stacking a second one.
            activity.puzzleView.stickers.remove(activity.puzzleView.lastHandlingSticker)
            activity.puzzleView.addSticker(ImageSticker(activity, item))
            return
        }
        val editImageActivity = target as EditImageActivity?
        editImageActivity!!.stickerView.addSticker(ImageSticker(editImageActivity.applicationContext, item))
    }

    // Parses the downloaded animation by content type or file extension, optionally caching it first.
    @Throws(IOException::class)
    fun loadAnimation(
        context: Context?,
        strUrl: String,
        fileInputStream: InputStream?,
        contentType: String?,
        cacheKey: String?
    ): CompositionResult {
        var contentType = contentType
        val result: CompositionResult
        val cache = target as ObjectHolder
        // A missing content type is treated as JSON, unless the URL path ends with .lottie or
        // .tgs.
        if (contentType == null) {
            contentType = "application/json"
        }
        val fileType: CacheFileType
        // The format comes from the content type or from the URL with its query removed; for
        // example, a.lottie?v=2 is tested as a.lottie and read as a zip.
        if (contentType.contains("application/zip") || contentType.contains("application/x-zip") || contentType.contains(
                "application/x-zip-compressed"
            ) || strUrl.split("\\?".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0].endsWith(
                ".lottie"
            )
        ) {
            DebugLog.debug()
            fileType = CacheFileType.ZIP
            // With a cache key, the stream is first written to a cache file, and parsing reads
            // that file with strUrl passed to the factory; without one, the incoming stream is
            // parsed directly and null is passed.
            if (cacheKey != null) {
                val tempFile = cache.writeToCache(strUrl, fileInputStream!!, CacheFileType.ZIP)
                result = CompositionFactory.fromZipStream(context, ZipInputStream(FileInputStream(tempFile)), strUrl)
            } else {
                result = CompositionFactory.fromZipStream(context, ZipInputStream(fileInputStream), null)
            }
        } else if (contentType.contains("application/gzip") || contentType.contains("application/x-gzip") || strUrl.split(
                "\\?".toRegex()
            ).dropLastWhile { it.isEmpty() }.toTypedArray()[0].endsWith(".tgs")
        ) {
            DebugLog.debug()
            fileType = CacheFileType.GZIP
            // The gzip branch decompresses either the cached file or the incoming stream and
            // parses the result as JSON.
            if (cacheKey != null) {
                val tempFile = cache.writeToCache(strUrl, fileInputStream!!, CacheFileType.GZIP)
                result = CompositionFactory.fromJsonStream(GZIPInputStream(FileInputStream(tempFile)), strUrl)
            } else {
                result = CompositionFactory.fromJsonStream(GZIPInputStream(fileInputStream), null)
            }
        } else {
            DebugLog.debug()
            fileType = CacheFileType.JSON
            if (cacheKey != null) {
                val tempFile = cache.writeToCache(strUrl, fileInputStream!!, CacheFileType.JSON)
                result = CompositionFactory.fromJsonStream(FileInputStream(tempFile.absolutePath), strUrl)
            } else {
                result = CompositionFactory.fromJsonStream(fileInputStream, null)
            }
        }
        // Only a parse that produced a value finalises the cache file: the name cacheFileName
        // builds with its flag set to true has .temp removed by a rename.
        if (cacheKey != null && result.value != null) {
            val fileName = ObjectHolder.cacheFileName(strUrl, fileType, true)
            val file = File(cache.getNetworkCacheDir(), fileName)
            val file2 = File(file.absolutePath.replace(".temp", ""))
            val renamed = file.renameTo(file2)
            file2.toString()
            DebugLog.debug()
            // A failed rename is only logged; the parsed result is still returned.
            if (!renamed) {
                DebugLog.warning("Unable to rename cache file " + file.absolutePath + " to " + file2.absolutePath + ".")
            }
        }
        return result
    }

    @Throws(IOException::class)
    override fun readUInt16(): Int {
        // Reads big-endian: Kotlin evaluates the left operand first, so the first byte becomes the
        // high byte; bytes 0x01 then 0x02 give 258.
        return (readUInt8().toInt() shl 8) or readUInt8().toInt()
    }

    @Throws(IOException::class)
    override fun readUInt8(): Short {
        // The end of the stream raises EndOfStreamException instead of returning -1, so readUInt16
        // never combines a missing byte into a value.
        val read = (target as InputStream).read()
        if (read != -1) {
            return read.toShort()
        }
        throw EndOfStreamException()
    }

    override fun onStickerAdded(sticker: Sticker?) {
    }

    override fun onStickerDeleted(sticker: Sticker?) {
    }

    override fun onStickerClicked(sticker: Sticker?) {
    }

    override fun onStickerDragFinished() {
    }

    override fun onStickerZoomFinished() {
    }

    override fun onStickerClosed() {
        // Kind 23 leaves the editor once its last sticker is closed; any other kind confirms the
        // puzzle view's handling sticker.
        if (kind != 23) {
            val puzzleView = ((target as ActivityRef).activity as PuzzleViewActivity).puzzleView
            val boxHandlingIcon = puzzleView.handlingSticker
            // An unconfirmed handling sticker is marked confirmed and the view is redrawn; an
            // absent or already confirmed sticker leaves nothing to do.
            if (boxHandlingIcon != null && !boxHandlingIcon.confirmed) {
                boxHandlingIcon.confirmed = true
                puzzleView.invalidate()
                return
            }
            return
        }
        val editImageActivity = target as EditImageActivity?
        if (editImageActivity!!.stickerView.stickers.isEmpty()) {
            editImageActivity.onBackPressed()
        }
    }

    override fun A(): Int {
        return (target as ContentInfo).flags
    }

    override fun getSource(): Int {
        return (target as ContentInfo).source
    }

    override fun getData(): ValueFlow {
        return (target as BackingStore).data
    }

    override fun g(): ClipData? {
        return (target as ContentInfo).clip
    }

    override fun create(): Any {
        // Builds a RuntimeInstance from the seven holder fields a to g, cast in the order of its
        // constructor parameters: four DependencyProvider values, two RuntimeDependency values and
        // one RuntimeConfig. A null holder throws at the !!.
        val holder = target as v1_2?

        return RuntimeInstance(
            holder!!.a as DependencyProvider,
            holder.b as DependencyProvider,
            holder.c as DependencyProvider,
            holder.d as DependencyProvider,
            holder.e as RuntimeDependency,
            holder.f as RuntimeDependency,
            holder.g as RuntimeConfig
        )
    }

    override fun onDismiss() {
        PermissionScreenActivity.navigateToMain(target as PermissionScreenActivity)
    }

    override fun hideHint() {
        (target as CropScreen).hintView.visibility = 8
    }

    override fun onPositionChanged(x: Float, y: Float) {
        val cropScreen = target as CropScreen
        // Only records the latest position; unlike onPositionSettled, it queues no animation.
        cropScreen.lastX = x
        cropScreen.lastY = y
    }

    override fun onPositionSettled(x: Float, y: Float) {
        val cropScreen = target as CropScreen
        val viewport = cropScreen.surface.renderViewport
        // The zoom is read before queuing, so the animation starts from the viewport's zoom at the
        // moment the position settled, with this delegate as its first argument.
        val zoom = viewport.zoom
        cropScreen.surface.enqueue(ViewportAnimation(this, x, y, viewport, zoom))
        cropScreen.lastX = x
        cropScreen.lastY = y
    }

    override fun onForgotPassword() {
        // Any kind other than 11 shows the reset dialog for a LockFragment target; kind 11 returns
        // without doing anything.
        if (kind != 11) {
            val fragment = target as LockFragment
            // The stored answer goes to the Yes button's listener together with the input field,
            // and the stored question is shown in the dialog; either is null if it was never
            // saved.
            val string = fragment.prefs.preferences.getString("answer", null)
            val inflate = fragment.activity!!.layoutInflater.inflate(R.layout.dialog_reset_password, null)
            val button = inflate.findViewById(R.id.btnYes) as Button?
            val editText = inflate.findViewById(R.id.etResetPassword) as EditText?
            (inflate.findViewById(R.id.tvForgotPassword) as TextView?)!!.text =
                fragment.prefs.preferences.getString("question", null)
            button!!.setOnClickListener(ResetPasswordClickListener(fragment, editText, string))
            val builder = AlertDialog.Builder(fragment.context)
            // Both the builder and the created dialog are kept on the fragment, so the fragment's
            // own code can reach the dialog after it is shown.
            fragment.dialogBuilder = builder
            builder.setView(inflate)
            val alertDialogCreate = fragment.dialogBuilder.create()
            fragment.dialog = alertDialogCreate
            alertDialogCreate.show()
            return
        }
    }

    override fun teardown() {
    }

    override fun build(registry: LoaderRegistry?): Loader {
        // Kind 6 gives a StreamLoader over the AssetManager target, kind 8 gives a StreamLoader
        // over the Resources target, and any other kind gives a ContentLoader that receives this
        // delegate, which also serves fetcherForUri and fetcherForAsset.
        return if (kind != 6) if (kind != 8) ContentLoader(this) else StreamLoader(
            target as Resources, PassThroughLoader.INSTANCE
        ) else StreamLoader(
            0, target as AssetManager, this
        )
    }

    override fun onFailure(call: ApiCall<Any?>, t: Throwable) {
        // Kind 3 completes a ResponseFuture exceptionally; any other kind resumes a
        // CancellableResume with the failure wrapped by ResultFactory.
        if (kind != 3) {
            val failure = ResultFactory.failure(t)
            (target as CancellableResume).resumeWith(failure)
            return
        }
        (target as ResponseFuture<*>).completeExceptionally(t)
    }

    override fun onResponse(call: ApiCall<Any?>, response: ApiResponse<Any?>) {
        when (kind) {
            3 -> {
                val future = target as ResponseFuture<Any?>
                // For kind 3, success is judged from the raw response and not from the body, so a
                // successful response with a null body completes the future with null.
                if ((response.raw as RawResponse).isSuccessful()) {
                    future.complete(response.body)
                } else {
                    future.completeExceptionally(HttpStatusException(response))
                }
            }
            else -> {
                val continuation = target as CancellableResume
                if ((response.raw as RawResponse).isSuccessful()) {
                    val body = response.body
                    // For continuations, a null body on success counts as an error, and the
                    // failure message names the declaring class and method taken from the
                    // request's CallInvocation tag.
                    if (body == null) {
                        val request = call.request()
                        val invocation = CallInvocation::class.java.cast(
                            (request.tags as Map<*, *>)[CallInvocation::class.java]
                        ) ?: throw MissingValueException()
                        val method = invocation.method
                        val declaringClass = method.declaringClass
                        val message = "Response from " + declaringClass.name + "." + method.name +
                            " was null but response body type was declared as non-null"
                        continuation.resumeWith(ResultFactory.failure(MissingValueException(message)))
                    } else {
                        continuation.resumeWith(body)
                    }
                } else {
                    // A response that is not successful becomes an HttpStatusException failure
                    // built from the whole response.
                    continuation.resumeWith(ResultFactory.failure(HttpStatusException(response)))
                }
            }
        }
    }

    override fun onSuccess(s: String?) {
        // Kind 11 targets the lock activity: it clears the locked flag and closes the whole task.
        // Other kinds only notify the screen that opened the passcode dialog, if one is set.
        if (kind != 11) {
            val callback = PasscodeDialogFragment.instance
            if (callback != null) {
                callback.onPasscodeChanged()
            }
            return
        }
        // The flag is set to false before finishAffinity and finishAndRemoveTask run, so it
        // already holds when the activity stops.
        val appLockScreenActivity = target as AppLockScreenActivity?
        appLockScreenActivity!!.clearOnStop = false
        appLockScreenActivity.finishAffinity()
        appLockScreenActivity.finishAndRemoveTask()
    }

    override fun perform(view: View, arguments: ViewCommandArguments?): Boolean {
        // The page index comes from the view passed in, but the pager that moves is the provider's
        // owner; with current item 3, the owner goes to item 2 with smooth scrolling.
        val viewPager2 = view as ViewPager2?
        val provider = target as PagerAccessibilityProvider
        val pager = provider.owner as ViewPager2
        val currentItem = viewPager2!!.currentItem - 1
        // With user input disabled the page stays where it is, yet true is still returned.
        if (pager.isUserInputEnabled) {
            pager.setCurrentItem(currentItem, true)
        }
        return true
    }

    override fun onOpenSubMenu(subMenu: MenuBuilder): Boolean {
        // Only the root menu is reported, and only when the delegate has an action bar and a
        // window callback and is not destroyed; the method returns true in every case.
        if (subMenu == subMenu.rootMenu) {
            val delegate = target as CompatDelegate
            if (delegate.hasActionBar) {
                val callback = delegate.window.callback
                if (callback != null && !delegate.isDestroyed) {
                    callback.onMenuOpened(108, subMenu)
                }
            }
        }
        return true
    }

    override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) {
        val rootMenu = menu.rootMenu
        val isSubMenu = rootMenu != menu
        // A submenu is looked up by its root menu, because the search below compares each panel's
        // menu with panelMenu.
        val panelMenu = if (isSubMenu) rootMenu else menu
        val delegate = target as CompatDelegate
        val panels = delegate.panels
        // A null panels array gives length 0, so no panel is found and nothing is closed; null
        // entries are skipped.
        val length = panels?.size ?: 0
        var panel: PanelState? = null
        for (i in 0 until length) {
            val candidate = panels!![i]
            if (candidate != null) {
                if (candidate.menu == panelMenu) {
                    panel = candidate
                    break
                }
            }
        }
        if (panel != null) {
            // Closing a submenu reports the panel as closed with the root menu and then closes it
            // with true; closing the root menu passes allMenusAreClosing through.
            if (isSubMenu) {
                delegate.callOnPanelClosed(panel.featureId, panel, rootMenu)
                delegate.closePanel(panel, true)
            } else {
                delegate.closePanel(panel, allMenusAreClosing)
            }
        }
    }

    override fun toString(): String {
        // Kind 18 prints the wrapped ContentInfo inside ContentInfoCompat{...}, kind 1 prints the
        // method signature, and any other kind uses the default Object text.
        if (kind != 1) {
            if (kind != 18) {
                return super.toString()
            }
            return "ContentInfoCompat{" + (target as ContentInfo?) + "}"
        }
        val format = SignatureFormat.MIDDLE
        // Dropping the first 7 characters turns method-execution into execution, so the text reads
        // execution(signature).
        val simpleName = "method-execution".substring(7)
        return "$simpleName(" + (target as MethodSignature).describe() + ")"
    }

    override fun onCancelled(databaseError: DatabaseError) {
        // When the read is cancelled, the list screen shows its relative layout and hides the
        // progress bar.
        val videoStatusListActivity = target as VideoStatusListActivity
        videoStatusListActivity.relativeLayout.visibility = View.VISIBLE
        videoStatusListActivity.progressBar.visibility = View.GONE
        databaseError.message
    }

    override fun onDataChange(dataSnapshot: DataSnapshot) {
        val childrenCount = dataSnapshot.childrenCount
        val videoStatusListActivity = target as VideoStatusListActivity
        // Each child is mapped to a VideoviewModel and appended to the activity's list, and then a
        // new MultiTypeAdapter over that list replaces the adapter; with no children, only the
        // progress bar is hidden.
        if (childrenCount > 0) {
            for (videoviewModel in dataSnapshot.children) {
                val videoView = videoviewModel.getValue(
                    VideoviewModel::class.java
                )
                (videoStatusListActivity.videoList as ArrayList<VideoviewModel>).add(videoView!!)
            }
            videoStatusListActivity.recyclerView.adapter = MultiTypeAdapter(
                videoStatusListActivity,
                videoStatusListActivity.videoList as ArrayList<VideoviewModel>
            )
        }
        // The progress bar is hidden whether or not any data arrived.
        videoStatusListActivity.progressBar.visibility = View.GONE
    }
}
