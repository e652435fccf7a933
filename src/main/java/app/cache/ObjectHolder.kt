/*
 * Acts as one object that plays many roles: it implements many callback, factory and listener
 * interfaces, and the constructor that was used fixes `kind` and the type of `value`. Almost every
 * method casts `value` to the type its role needs, so a method called on a holder built for
 * another role throws instead of doing anything. Some methods also branch on `kind`. The
 * file-cache helpers work as a chain: getNetworkCacheDir makes sure the directory exists,
 * findCachedFile looks for finished entries, and writeToCache streams data into a temp entry. All
 * of these name their files through cacheFileName.
 */
package app.cache

import androidx.core.view.accessibility.AccessibilityViewCommand.CommandArguments as DragEvent
import androidx.core.view.accessibility.AccessibilityViewCommand as ViewCallback
import app.analytics.ServiceLocator
import app.playbilling.BillingConnection
import app.playbilling.BillingOutcome as BillingResponse
import app.playbilling.BillingStateListener as BillingResponseHandler
import app.billing.BillingResponseHandler as ProductDetailsCallback
import com.android.billingclient.api.QueryPurchasesParams
import app.compat.ContentInfoApi
import app.coroutines.CorruptionError
import app.coroutines.CorruptionRecovery
import sticker.TextSticker as DialogClickListener
import app.dispatch.ConstraintController
import app.dispatch.NetworkFlagConstraint
import app.dispatch.NetworkStateConstraint
import app.dispatch.TrackerConstraint
import app.fetch.AssetFetcher
import app.fetch.ContentFetcher
import app.fetch.Fetcher
import app.filter.FilterResultRunnable
import app.filter.VideoFilterDialogFragment
import app.gallery.ActionCallback
import app.loader.AssetFetcherFactory
import app.loader.BasicModelLoader
import app.loader.DebounceTimer
import app.loader.Loader
import app.loader.LoaderCache
import app.loader.LoaderRegistry
import app.loader.UriFetcherFactory
import app.loader.UriModelLoader
import app.lottie.CacheContextHolder
import app.network.BrushViewChangeListener
import app.network.EditImageTask
import app.network.NetworkCall
import app.passcode.ui.PasscodeListener
import app.permission.ResultCallback
import app.photo.task.ActionModeHolder
import app.photo.task.ConstraintTrackers
import app.photo.task.AdCallback as RequestParams
import app.photo.task.TaskObjectHolder
import app.photo.task.TaskSpec
import app.player.ForegroundServiceHelper
import app.request.CacheRequest
import app.request.RequestHandle
import app.request.RequestSource
import app.source.Supplier
import app.splash.SplashAdViewModel
import app.splash.state.PermissionDenied
import app.splash.state.PermissionGranted
import app.storage.AdCloseCallback
import app.text.TextViewHelper
import app.textstyle.StyleCallback
import app.textstyle.TextStyle
import app.work.constraints.ConstraintsLog
import app.work.trackers.BatteryStateTracker
import app.work.trackers.ConstraintTracker
import com.bramerel.gallery.secret.album.video.status.maker.PhotoApp
import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails
import com.bramerel.gallery.secret.album.video.status.maker.photoeditor.activities.PuzzleViewActivity
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.PermissionScreenActivity
import com.bramerel.gallery.secret.album.video.status.maker.ui.gallery.recyclebin.FullscreenActivity
import com.bramerel.gallery.secret.album.video.status.maker.ui.gallery.recyclebin.RecyclerBinTouchHolder
import com.bramerel.gallery.secret.album.video.status.maker.ui.player.ForegroundService
import com.bramerel.gallery.secret.album.video.status.maker.ui.player.VideoPlayerActivity
import com.bramerel.gallery.secret.album.video.status.maker.ui.setting.protect.ChangePasswordActivity
import app.ads.AdPlacement
import android.app.Dialog
import android.content.ClipData
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.res.AssetManager
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.ContentInfo
import android.view.View
import android.view.WindowInsetsController
import android.widget.TextView
import androidx.appcompat.widget.v1_2
import androidx.core.view.D_2
import androidx.core.view.c_2
import androidx.core.view.f_2
import androidx.viewpager2.widget.ViewPager2
import androidx.work.r
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Type
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayDeque
import java.util.Locale

// kind selects which role this holder plays and what value holds
class ObjectHolder(
    @JvmField var value: Any?,
    @JvmField val kind: Int) : Supplier, BrushViewChangeListener, ResultCallback, DebounceTimer, AssetFetcherFactory,
    UriFetcherFactory, BillingResponseHandler, PasscodeListener, ViewCallback, c_2, CorruptionRecovery, ActionCallback,
    StyleCallback {
    /**
     * Uses kind 23. On API 30 and above, `value` becomes a D_2 with the view stored in its c
     * field. Below API 30 it becomes a TaskObjectHolder that wraps the view.
     */
    constructor(c: View) : this(null, 23) {
        value = if (Build.VERSION.SDK_INT >= 30) {
            val d = D_2(c, 19)
            d.c = c
            d
        } else {
            TaskObjectHolder(c, 19)
        }
    }

    /**
     * Only kinds 5 and 8 get a value here: an empty deque for 5, and a LoaderCache built with 500L
     * for 8. Every other kind starts with `value` null, so any method that casts it fails until
     * something assigns it.
     */
    constructor(i: Int) : this(null, i) {
        value = when (kind) {
            5 -> ArrayDeque<Any>()
            8 -> LoaderCache(500L)
            else -> null
        }
    }

    /**
     * Uses the same kind 23 as the View constructor, but the D_2 gets the insets controller in its
     * d field and no view.
     */
    constructor(d: WindowInsetsController) : this(null, 23) {
        val ins = D_2(null, 19)
        ins.d = d
        value = ins
    }

    /**
     * Uses kind 27 and wraps the TextView in a TextViewHelper.
     */
    constructor(view: TextView): this(TextViewHelper(view), 27)
    /**
     * Uses kind 22. The builder stored here is what build, c, setExtras and i later cast `value`
     * to.
     */
    constructor(data: ClipData, i: Int) : this(ContentInfoApi.newBuilder(data, i), 22)
    /**
     * Uses kind 24. produce calls this function with the corruption error.
     */
    constructor(produceNewData: Function1<*, *>): this(produceNewData, 24)

    /**
     * Uses kind 11. The limit makes remaining() count only the first `length` bytes, and readShort
     * depends on that. Calling limit through Buffer uses the signature present on every Java
     * runtime; the result is then cast back to ByteBuffer.
     */
    constructor(bytes: ByteArray, length: Int) : this(null, 11) {
        value = (ByteBuffer.wrap(bytes).order(ByteOrder.BIG_ENDIAN) as Buffer).limit(length) as ByteBuffer
    }

    /**
     * Uses kind 21. The network tracker is shared by four of the seven controllers: two
     * TrackerConstraints with modes 2 and 3, and the two network constraint types.
     * allConstraintsMet goes through this list in order.
     */
    constructor(trackers: ConstraintTrackers) : this(null, 21) {
        val d = trackers.networkTracker as ConstraintTracker

        value = listOf<ConstraintController<*>>(
            TrackerConstraint(trackers.chargingTracker as ConstraintTracker, 0),
            TrackerConstraint(trackers.batteryTracker as BatteryStateTracker),
            TrackerConstraint(trackers.storageTracker as ConstraintTracker, 4),
            TrackerConstraint(d, 2),
            TrackerConstraint(d, 3),
            NetworkStateConstraint(d),
            NetworkFlagConstraint(d)
        )
    }

    /**
     * The target index comes from the `view` argument, but the pager that moves is the one owned
     * by the ActionModeHolder. For example, a current item of 3 gives a smooth scroll to 4. The
     * move is skipped while user input is disabled, yet the method still returns true in every
     * case.
     */
    override fun perform(view: View, event: DragEvent?): Boolean {
        val viewPager = view as ViewPager2
        val position = viewPager.currentItem + 1
        val updateListener = (value as ActionModeHolder)
        val dataOwner = updateListener.dataOwner as ViewPager2
        if (dataOwner.isUserInputEnabled) {
            dataOwner.setCurrentItem(position, true)
        }
        return true
    }

    /**
     * Finishes the stored ContentInfo builder, wraps the result in a TypedDelegate, then wraps
     * that in f_2.
     */
    override fun build(): f_2 {
        val build = (value as ContentInfo.Builder).build()
        return f_2(TypedDelegate(build))
    }

    override fun c(uri: Uri) {
        ContentInfoApi.setLinkUri(value as ContentInfo.Builder, uri)
    }

    /**
     * Navigates back once the last sticker has been removed, so an empty sticker view closes the
     * screen.
     */
    override fun refresh() {
        val ins = value as PuzzleViewActivity

        if (ins.stickerView.stickers.isEmpty()) {
            ins.onBackPressed()
        }
    }

    /**
     * Builds a new text sticker from the chosen style, using the application context rather than
     * the activity.
     */
    override fun applyStyle(textStyle: TextStyle) {
        val ins = value as  PuzzleViewActivity

        ins.stickerView.addSticker(DialogClickListener(ins.applicationContext, textStyle))
    }

    /**
     * Kind 6 serves the permission screen; every other kind updates the splash view model. In both
     * branches the dialog is dismissed only when it is currently showing. After that, a grant
     * shows the permission ad with a TypedDelegate callback, while a denial goes straight to the
     * main screen without an ad.
     */
    override fun handlePermissionResult(granted: Boolean) {
        when (kind) {
            6 -> {
                val permissionDialog: Dialog?
                val ins = value as PermissionScreenActivity

                if (granted) {
                    if (ins.permissionDialog?.isShowing == true) permissionDialog = ins.permissionDialog else permissionDialog = null
                    if (permissionDialog != null) {
                        permissionDialog.dismiss()
                    }

                    (ins.permissionHelper.value as ServiceLocator).getAdsProvider().show(ins, AdPlacement.Permission, TypedDelegate(ins, 5))
                } else {
                    if (ins.permissionDialog?.isShowing == true) permissionDialog = ins.permissionDialog else permissionDialog = null

                    if (permissionDialog != null) {
                        permissionDialog.dismiss()
                    }

                    PermissionScreenActivity.navigateToMain(ins)
                }
            }

            else -> {
                val splashAdViewModel = value as SplashAdViewModel
                val result = if (granted) PermissionGranted else PermissionDenied

                splashAdViewModel.adResult.value = result
            }
        }
    }

    /**
     * Any file whose trimmed, lowercased name contains none of .png, .jpg, .jpeg or .gif is
     * treated as a video. Because the test is "contains", a name like "a.png.mp4" counts as an
     * image and nothing happens.
     */
    override fun playVideo() {
        val fullscreenController =
            (value as RecyclerBinTouchHolder).deleteController.activity

        val fullscreenActivity = fullscreenController as FullscreenActivity
        val photoDetails = fullscreenActivity.photoList[fullscreenActivity.binding.pager.currentItem] as PhotoDetails
        val lowerCase = photoDetails.name.trim().lowercase(Locale.getDefault())

        if (!lowerCase.lowercase(Locale.getDefault()).contains(".png") && !lowerCase.lowercase(
                Locale.getDefault()
            ).contains(".jpg") && !lowerCase.lowercase(
                Locale.getDefault()
            ).contains(".jpeg") && !lowerCase.lowercase(Locale.getDefault()).contains(".gif")
        ) {
            // The player always gets a single-item list holding the current page's path, with
            // start position 0.
            val arrayList: ArrayList<String> = ArrayList()
            arrayList.add((fullscreenActivity.photoList[fullscreenActivity.binding.pager.currentItem] as PhotoDetails).path)

            // If the foreground playback service is not running, the player activity opens with
            // flag 4. Otherwise the list goes straight to the running service, and no activity is
            // started.
            if (!ForegroundServiceHelper.isServiceRunning(fullscreenActivity)) {
                val intent = Intent(fullscreenActivity, VideoPlayerActivity::class.java)
                intent.putExtra("position", 0)
                intent.putStringArrayListExtra("videoList", arrayList)
                intent.putExtra("currentPosition", 0)
                intent.putExtra("flag", 4)
                fullscreenActivity.startActivity(intent)
            } else {
                ForegroundService.startPlayback(arrayList, 0, 0)
            }
        }
    }

    override fun createUriFetcher(uri: Uri): Fetcher {
        // Builds a content fetcher from the stored ContentResolver, always in mode 1.
        return ContentFetcher(value as ContentResolver, uri, 1)
    }

    /**
     * Joins the source and the request held by the stored AdCloseCallback into one RequestHandle.
     */
    override fun get(): Any {
        val holder = value as AdCloseCallback

        return RequestHandle(holder.source as RequestSource, holder.request as CacheRequest)
    }

    /**
     * Hands back the task right after enqueueing the call, before any response arrives. The
     * callback is a kind-3 TaskObjectHolder that wraps the same task.
     */
    override fun adapt(call: NetworkCall): Any {
        val c = EditImageTask(call)

        call.enqueue(TaskObjectHolder(c, 3))
        return c
    }

    /**
     * In Play Billing a response code of 0 means OK, and both branches do nothing on any other
     * code. Kind 12 asks for the app's in-app purchases, and the results go to the app's
     * purchasesListener.
     */
    override fun onBillingSetupFinished(result: BillingResponse) {
        when (kind) {
            12 -> {
                if (result.responseCode == 0) {
                    val app = value as PhotoApp
                    val client = app.billingClient
                    val query = QueryPurchasesParams.newBuilder()
                    query.setProductType("inapp")
                    client.queryPurchasesAsync(query.build(), app.purchasesListener)
                }
            }

            else -> {
                // Every other kind requests details for the single in-app product whose id is
                // stored in a string resource. The results go to a callback built with mode 2. Any
                // exception thrown while building or sending the query is printed and swallowed.
                val helper = value as v1_2
                if (result.responseCode == 0) {
                    try {
                        val productIds = ArrayList<String>()
                        val string = (helper.a as Context).getString(2131886544)
                        productIds.add(string)
                        val ids = ArrayList(productIds)
                        val client = helper.d as BillingConnection
                        val params = RequestParams(15, false)
                        params.skuType = "inapp"
                        params.skuList = ids
                        client.querySkuDetails(params, ProductDetailsCallback(helper, 2))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Kind 7 builds an asset loader that calls back into this holder's createAssetFetcher. Kind 9
     * builds a loader over the stored Resources that delegates to the registry's
     * Uri-to-InputStream loader. Every other kind uses this holder's createUriFetcher through a
     * UriModelLoader.
     */
    override fun buildLoader(v: LoaderRegistry): Loader {
        return when (kind) {
            7 -> {
                BasicModelLoader(0, value as AssetManager, this)
            }

            9 -> {
                val p = v.loaderFor(Uri::class.java, InputStream::class.java)
                BasicModelLoader(value as Resources, p)
            }

            else -> {
                UriModelLoader(this)
            }
        }
    }

    override fun onCancel() {}

    override fun onActionClick() {}

    override fun setExtras(bundle: Bundle) {
        ContentInfoApi.setExtras(value as ContentInfo.Builder, bundle)
    }

    override fun i(flags: Int) {
        ContentInfoApi.setFlags(value as ContentInfo.Builder, flags)
    }

    /**
     * Runs on every call from findCachedFile and writeToCache, so the directory is checked each
     * time. A plain file with the same name is deleted first, because it would stop mkdirs from
     * creating the directory.
     */
    fun getNetworkCacheDir(): File {
        val ins = value as CacheContextHolder

        val cacheDirForLottie = ins.context.cacheDir

        val file = File(cacheDirForLottie, "lottie_network_cache")

        if (file.isFile) {
            file.delete()
        }

        if (!file.exists()) {
            file.mkdirs()
        }

        return file
    }

    /**
     * Returns true only when no controller both applies to the spec and reports its tracker's
     * current state as constrained. An empty list of controllers therefore gives true.
     */
    fun allConstraintsMet(
        workSpec: TaskSpec
    ): Boolean {
        val value = this.value as List<ConstraintController<Any?>>
        val matchingConstraints = value.filter {
            val isTracking = it.hasConstraint(workSpec)
            if (isTracking) {
                it.isConstrained(it.tracker.readState())
            } else {
                false
            }
        }
        if (matchingConstraints.isNotEmpty()) {
            val log = r.a()
            val tag = ConstraintsLog.tag
            matchingConstraints.joinToString(transform = { it.javaClass.simpleName })
            val unused = log.javaClass
        }

        return matchingConstraints.isEmpty()
    }

    fun showErrorOnUiThread(e: Exception) {
        val ins = value as VideoFilterDialogFragment
        // Posts a FilterResultRunnable with mode 1 to the fragment's activity UI thread. This
        // needs the fragment to be attached, because requireActivity throws otherwise.
        ins.requireActivity().runOnUiThread(
            FilterResultRunnable(
                ins, 1
            )
        )
    }

    /**
     * Looks only at finished names (temp = false), in the order JSON, ZIP, GZIP, and returns the
     * first that exists. It returns null when there is none.
     */
    fun findCachedFile(key: String): File? {
        val jsonFile = File(getNetworkCacheDir(), cacheFileName(key, ButtonClickListener.JSON, false))

        if (jsonFile.exists()) return jsonFile

        val zipFile = File(getNetworkCacheDir(), cacheFileName(key, ButtonClickListener.ZIP, false))

        if (zipFile.exists()) return zipFile

        val gzipFile = File(getNetworkCacheDir(), cacheFileName(key, ButtonClickListener.GZIP, false))

        if (gzipFile.exists()) return gzipFile

        return null
    }

    /**
     * Copies the stream into the temp name in 1 KB chunks. The input stream is closed in the
     * finally block even if the copy fails, and the output stream is closed by use. The returned
     * file keeps its temp name, so findCachedFile does not find it in that state.
     */
    @Throws(IOException::class)
    fun writeToCache(
        key: String,
        stream: InputStream,
        type: ButtonClickListener
    ): File {
        val cacheDir = getNetworkCacheDir()

        val tempFile = cacheFileName(key, type, true)
        val temp = File(cacheDir, tempFile)

        try {
            FileOutputStream(temp).use { out ->
                val buffer = ByteArray(1024)
                var n: Int

                while (stream.read(buffer).also { n = it } != -1) {
                    out.write(buffer, 0, n)
                }

                out.flush()
            }
        } finally {
            stream.close()
        }
        return temp
    }

    /**
     * Reads at an absolute index, so the buffer position does not move and remaining() equals the
     * limit set by the constructor. For example, with length 10, index 8 reads bytes 8 and 9 as a
     * big-endian short. Index 9 leaves only one byte and returns -1.
     */
    fun readShort(i: Int): Short {
        val ins = value as ByteBuffer

        return if (ins.remaining() - i >= 2) ins.getShort(i) else -1
    }

    override fun getType(): Type {
        return (value as Type)
    }

    /**
     * Passes the corruption error to the stored function, and whatever that function returns
     * becomes the replacement value.
     */
    override fun produce(input: CorruptionError): Any? {
        return (value as Function1<Any, *>).invoke(input)
    }

    override fun onSuccess(text: String) {
        // A successful password change simply closes the activity.
        val ins = value as ChangePasswordActivity
        ins.finish()
    }

    /**
     * Ignores `value` and always builds a fetcher in mode 0 from the arguments it is given.
     */
    override fun createAssetFetcher(manager: AssetManager, path: String): Fetcher {
        return AssetFetcher(manager, path, 0)
    }

    companion object {
        // Keys that would make the file name too long are replaced by their MD5 hex digest.
        @JvmStatic
        fun cacheFileName(
            key: String, type: ButtonClickListener, temp: Boolean
        ): String {
            var ext = type.extension

            // A temp name gets ".temp" placed in front of the type's extension, so temp and
            // finished files never share a name.
            if (temp) ext = ".temp$ext"

            // Removes every run of non-word characters, leaving only letters, digits and
            // underscores.
            var safeKey = key.replace("\\W+".toRegex(), "")

            // With the 13-character "lottie_cache_" prefix, the name is at most 13 + 242 = 255
            // characters, extension included.
            val maxSafeKeyLength = 242 - ext.length

            if (safeKey.length > maxSafeKeyLength) {
                try {
                    // The digest uses the platform default charset and always gives 16 bytes,
                    // which become a 32-character hex key.
                    val digest = MessageDigest.getInstance("MD5").digest(safeKey.toByteArray())

                    val sb = StringBuilder()

                    for (i in digest.indices) {
                        // The %02x format turns a negative byte into its unsigned value, so -1
                        // becomes "ff". Each byte always adds exactly two characters.
                        sb.append(String.format("%02x", digest[i]))
                    }

                    safeKey = sb.toString()
                } catch (e: NoSuchAlgorithmException) {
                    // If MD5 is not available, the key is cut to the longest length that still
                    // fits.
                    safeKey = safeKey.substring(0, maxSafeKeyLength)
                }
            }

            return "lottie_cache_$safeKey$ext"
        }
    }
}
