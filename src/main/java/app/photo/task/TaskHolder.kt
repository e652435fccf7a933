/*
 * Holds two untyped slots, primary and secondary, filled by one of several constructors and read
 * back by casting inside whichever interface method is called, so each method works only when the
 * slots hold the types it casts to. One role fetches over HTTP: e and l reset a redirect budget
 * kept as an AtomicInteger in secondary, p follows redirects by hand against that budget, and l
 * keeps the open connection in primary for h, o and close. Other roles continue an ad flow after a
 * loading dialog, validate product details into a billing builder, run a Room dependency query,
 * dispatch viewer menu clicks, clean up after duplicates are removed, and drive action-mode
 * callbacks.
 */
package app.photo.task

import I1.F_2
import J7.P_2
import J7.Y_2
import J7.v_2
import P1.w_2
import adflow.AdFlow
import ads.AdCallback
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.database.Cursor
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.text.TextUtils
import android.util.SparseIntArray
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.T0_2
import androidx.core.content.FileProvider
import androidx.core.view.K_2
import androidx.core.view.Z
import androidx.fragment.app.FragmentActivity
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkDatabase_Impl
import app.backup.SuccessCallback
import com.android.billingclient.api.SkuDetails
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.bramerel.gallery.secret.album.video.status.maker.R
import com.bramerel.gallery.secret.album.video.status.maker.ui.activities.DuplicatePhotosActivity
import com.bramerel.gallery.secret.album.video.status.maker.ui.gallery.photos.FullScreenImageActivity
import app.passcode.LoadingAdDialog as LoadingDialog
import duplicates.DuplicateItem
import interstitial.InterstitialRequest
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import javax.net.ssl.HttpsURLConnection
import k.C_2
import l6.H_2
import rename.RenameDialog

class TaskHolder() : G1.d_2, l6.k_2, AdCallback, T0_2, P1.o_2, SuccessCallback, e2.h_2, o.a {

    /**
     * First untyped slot; what it holds depends on the constructor used, and each method casts it
     * to the type it expects.
     */
    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    /**
     * Type 11 puts a fresh AtomicInteger, starting at zero, in secondary and leaves primary null;
     * any other value puts a SparseIntArray in each slot, and q later clears the first of them.
     */
    constructor(type: Int) : this() {
        when (type) {
            11 -> this.secondary = AtomicInteger()
            else -> {
                this.primary = SparseIntArray()
                this.secondary = SparseIntArray()
            }
        }
    }

    constructor(processor: W0.e_2, workTaskExecutor: h1.a) : this() {
        this.primary = processor
        this.secondary = workTaskExecutor
    }

    /**
     * The arguments are stored crosswise: first goes to secondary and second to primary, whereas
     * the three-argument form below keeps their order and ignores flag.
     */
    constructor(first: Any?, second: Any?) : this() {
        this.secondary = first
        this.primary = second
    }

    constructor(first: Any?, second: Any?, flag: Boolean) : this() {
        this.primary = first
        this.secondary = second
    }

    /**
     * A null list fails the checkNotNull before any map is built. Every rule string maps to the
     * ICANN type in a concurrent map presized to the rule count, so a duplicate rule just writes
     * the same entry again; secondary starts as an empty concurrent map.
     */
    constructor(rules: List<*>?) : this() {
        val domainType = W6.a.ICANN
        kotlin.jvm.internal.Intrinsics.checkNotNull(rules, "Domain suffix rules")
        val ruleMap = ConcurrentHashMap<String, W6.a>(rules!!.size)
        primary = ruleMap
        for (rule in rules as List<String>) {
            ruleMap[rule] = domainType
        }
        secondary = ConcurrentHashMap<Any, Any>()
    }

    /**
     * The dialog is dismissed only while it is showing, but AdFlow.proceed runs either way, so the
     * flow continues even if the dialog was already gone.
     */
    override fun dismissAndRefresh() {
        val dialog: Dialog = primary as LoadingDialog
        if (dialog.isShowing) {
            dialog.dismiss()
        }
        val request = secondary as InterstitialRequest
        AdFlow.proceed(request.helper, request.callback)
    }

    /**
     * Each call returns a new holder in the type-11 form, so every instance gets its own redirect
     * counter.
     */
    override fun a(): e2.h_2 {
        return TaskHolder(11)
    }

    /**
     * When the f_2 in secondary has an exception recorded in b, any bitmap is first passed to
     * pool.d and then the exception is thrown; with nothing recorded, the call does nothing.
     */
    override fun b(pool: J1.a, bitmap: Bitmap?) {
        val exception = (secondary as c2.f_2).b
        if (exception != null) {
            if (bitmap != null) {
                pool.d(bitmap)
            }
            throw exception
        }
    }

    /**
     * Accepts a non-empty list with no null entries. With more than one entry, all must share the
     * first entry's type and zzd value unless either the first or the current entry is of type
     * play_pass_subs. For example, a subs entry followed by an inapp entry throws, while
     * play_pass_subs followed by inapp passes. The loops start at index 0, so the first entry is
     * also compared with itself.
     */
    fun c(): D0.e_2 {
        val details = primary as ArrayList<*>?
        val hasDetails = details != null && !details.isEmpty()
        if (!hasDetails) {
            throw IllegalArgumentException("Details of the products must be provided.")
        }
        if (!hasDetails) {
            throw NullPointerException()
        }
        if ((primary as ArrayList<*>).contains(null)) {
            throw IllegalArgumentException("SKU cannot be null.")
        }
        if ((primary as ArrayList<*>).size > 1) {
            val productDetails = (primary as ArrayList<*>)[0] as SkuDetails
            val productType: String = productDetails.type
            val typeList = primary as ArrayList<*>
            val typeCount = typeList.size
            for (i in 0 until typeCount) {
                val current = typeList[i] as SkuDetails
                if (productType != "play_pass_subs" && current.type != "play_pass_subs" && productType != current.type) {
                    throw IllegalArgumentException("SKUs should have the same type.")
                }
            }
            val packageName: String = productDetails.zzd()
            val packageList = primary as ArrayList<*>
            val packageCount = packageList.size
            for (i in 0 until packageCount) {
                val current2 = packageList[i] as SkuDetails
                if (productType != "play_pass_subs" && current2.type != "play_pass_subs" && packageName != current2.zzd()) {
                    throw IllegalArgumentException("All SKUs must have the same package name.")
                }
            }
        }
        val builder = D0.e_2(0.toByte(), 4)
        // Flag c is true only when the first entry's zzd value is non-empty.
        builder.c = hasDetails && !((primary as ArrayList<*>)[0] as SkuDetails).zzd().isEmpty()
        val hasOldSku = !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null))
        val noExternalId = TextUtils.isEmpty(null)
        if (hasOldSku && !noExternalId) {
            throw IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
        }
        builder.d = x1.j_2()
        val productDetailsList = primary as ArrayList<*>?
        builder.e = if (productDetailsList != null) ArrayList(productDetailsList) else ArrayList<Any?>()
        builder.b = ArrayList<Any?>()
        return builder
    }

    /**
     * Disconnects the connection that l stored; when primary is null, nothing happens.
     */
    override fun close() {
        val huc = primary as HttpURLConnection?
        huc?.disconnect()
    }

    /**
     * The error is reported through ccVar.b.b only while ccVar.f is the very object held in
     * primary; this identity check drops callbacks from a load that has since been replaced.
     */
    override fun d(e: Exception) {
        val ccVar = secondary as F_2
        val cVar = primary as M1.o_2
        val r = ccVar.f
        if (r != null && r === cVar) {
            val u = ccVar.g
            val n = cVar.c
            val d = n.e()
            ccVar.b.b(u, e, n, d)
        }
    }

    /**
     * The budget is reset to five before p is called from offset zero. Only the final URL and its
     * Content-Disposition header are read before the connection is closed, and both are handed to
     * e2.j_2.b.
     */
    @Throws(IOException::class)
    override fun e(uri: Uri): String? {
        (secondary as AtomicInteger).set(5)
        val connection = p(uri, 0L)
        val url = connection.url.toString()
        val contentDisposition = connection.getHeaderField("Content-Disposition")
        connection.disconnect()
        return e2.j_2.b(url, contentDisposition)
    }

    override fun dismissDialog() {
        val dialog: Dialog = primary as LoadingDialog
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

    /**
     * Uses the same identity check as d. A non-null result whose fetcher's data source passes
     * strategy.a is stored in cVar.e, followed by cVar.b.k(). A null result, or a rejected source,
     * is forwarded with both keys, the fetcher and the source to cVar.b.a.
     */
    override fun g(result: Any?) {
        val cVar: F_2 = secondary as F_2
        val loadData: M1.o_2 = primary as M1.o_2
        val r = cVar.f
        if (r != null && r === loadData) {
            val strategy = cVar.a.p
            if (result != null && strategy.a(loadData.c.e())) {
                cVar.e = result
                cVar.b.k()
            } else {
                val sourceKey = loadData.a
                val fetcher = loadData.c
                val dataSource = fetcher.e()
                val originalKey = cVar.g
                cVar.b.a(sourceKey, result, fetcher, dataSource, originalKey)
            }
        }
    }

    /**
     * Reads the body of the connection that l stored in primary; calling this before l fails the
     * cast.
     */
    @Throws(IOException::class)
    override fun h(): InputStream {
        return (primary as HttpURLConnection).inputStream
    }

    override fun recordAdTimestamp() {
        val request = secondary as InterstitialRequest
        val context: Context = request.helper.activity as FragmentActivity
        val sharedPref: SharedPreferences = context.getSharedPreferences("GOGO_GALLERY_PREF", Context.MODE_PRIVATE)
        // The current time is stored under the last-ad key, and apply writes it asynchronously, so
        // the ad flow below is not held up by the disk write.
        val time = System.currentTimeMillis()
        val editor: SharedPreferences.Editor = sharedPref.edit()
        editor.putLong("LAST_AD_TIMESTAMP_KEY", time)
        editor.apply()

        AdFlow.proceed(request.helper, request.callback)
    }

    override fun j() {
        val stream = primary as w_2
        // Field c is set to the current size of a while holding the object's own monitor.
        synchronized(stream) {
            stream.c = stream.a.size
        }
    }

    fun k(id: String?): ArrayList<String?> {
        val acquire = androidx.room.RoomSQLiteQuery.acquire("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?", 1)
        // A null id is bound as SQL NULL, which the = comparison never matches, so the list comes
        // back empty.
        if (id == null) acquire.bindNull(1) else acquire.bindString(1, id)
        val workDatabase: WorkDatabase = primary as WorkDatabase_Impl
        workDatabase.assertNotSuspendingTransaction()
        val cursor: Cursor = workDatabase.query(acquire, null)
        return try {
            // The list is presized to the row count, and NULL column values are kept as null
            // entries.
            val list = ArrayList<String?>(cursor.count)
            while (cursor.moveToNext()) {
                list.add(if (cursor.isNull(0)) null else cursor.getString(0))
            }
            list
        } finally {
            cursor.close()
            acquire.release()
        }
    }

    /**
     * The connection is kept in primary for h, o and close; the returned status is that of the
     * final hop after redirects, for example 206 when the server honours the Range header.
     */
    @Throws(IOException::class)
    override fun l(uri: Uri, offset: Long): Int {
        (secondary as AtomicInteger).set(5)
        val connection = p(uri, offset)

        primary = connection
        return connection.responseCode
    }

    override fun noOp() {
    }

    override fun o(): Long {
        val connection: URLConnection = primary as HttpURLConnection
        val transferEncoding: String? = connection.getHeaderField("Transfer-Encoding")
        // Chunked responses give -1 because they carry no total length; otherwise the result is
        // Content-Length, or -1 when that header is missing or not a number.
        return if (transferEncoding == null || !transferEncoding.equals(
                "chunked",
                ignoreCase = true
            )
        ) {
            connection.getHeaderFieldInt("Content-Length", -1).toLong()
        } else {
            -1L
        }
    }

    override fun onFailure(call: l6.j_2?, e: IOException?) {
        // Anything thrown by z is passed to Y_2.o and printed instead of escaping from this
        // callback.
        try {
            (primary as J7.f_2).z(secondary as v_2, e)
        } catch (t: Throwable) {
            Y_2.o(t)
            t.printStackTrace()
        }
    }

    /**
     * Primary must hold the image path and secondary the viewer activity. The method always
     * returns true, so the click counts as handled even when one of the caught exceptions is
     * printed.
     */
    override fun onMenuItemClick(it: MenuItem?): Boolean {
        try {
            val id = it!!.itemId
            val path = (primary as String)
            val activity = (secondary as FullScreenImageActivity)

            if (id == R.id.rename) {
                // The viewer's own rename: its page and title follow the new name.
                activity.moveCurrentPhoto()
            } else if (id == R.id.set_as) {
                // getUriForFile throws IllegalArgumentException for a path outside the provider's
                // configured roots; the catch below handles it.
                val fileUri = FileProvider.getUriForFile(
                    activity,
                    "com.gallery.photo.galerie.galeria.foto.galerij.galeri.galleri.galery.fileprovider",
                    File(path)
                )
                if (fileUri != null) {
                    val dataIntent = Intent("android.intent.action.ATTACH_DATA")
                    dataIntent.setDataAndType(fileUri, activity.contentResolver.getType(fileUri))
                    // The read grant lets the app picked in the chooser open the content URI
                    // without its own storage access.
                    dataIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    activity.startActivity(Intent.createChooser(dataIntent, "Use as"))
                }
            } else if (id == R.id.share) {
                activity.shareImage()
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e2: NullPointerException) {
            e2.printStackTrace()
        } catch (e2: IndexOutOfBoundsException) {
            e2.printStackTrace()
        }
        return true
    }

    override fun onResponse(call: l6.j_2?, response: H_2?) {
        val o = primary as J7.f_2
        val call = secondary as v_2
        var rsp: P_2? = null
        try {
            // If converting the response fails, the failure goes to z and the method returns, so q
            // is never called for that response.
            rsp = call.c(response)
        } catch (t: Throwable) {
            Y_2.o(t)
            try {
                o.z(call, t)
            } catch (t3: Throwable) {
                Y_2.o(t3)
                t3.printStackTrace()
            }
            return
        }
        try {
            o.q(call, rsp)
        } catch (t: Throwable) {
            Y_2.o(t)
            t.printStackTrace()
        }
    }

    override fun onSuccess() {
        val filterList = (primary as ArrayList<*>?)
        // Removing in reverse keeps the remaining positions valid when the list is in ascending
        // position order; for example, positions 2 and 5 are removed as 5 and then 2.
        Collections.reverse(filterList)
        for (data in filterList!!) {
            (data as DuplicateItem)
            val screen = (secondary as DuplicatePhotosActivity)
            // Each item's label path is rescanned so the media store picks up the change to that
            // file.
            MediaScannerConnection.scanFile(screen.context, arrayOf(data.label), null, null)
            screen.photos.removeAt(data.position)
            screen.adapter.notifyItemRemoved(data.position)
        }
    }

    @Throws(IOException::class)
    fun p(uri: Uri, offset: Long): HttpURLConnection {

        val url = URL(uri.toString())
        val connection: HttpURLConnection
        if ("https" == uri.scheme) {
            connection = FirebasePerfUrlConnection.instrument(
                url.openConnection()
            ) as HttpsURLConnection
        } else {
            connection =
                FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
        }
        // Automatic redirects are off so that every hop passes through the counting branch below.
        // Identity encoding keeps Content-Length equal to the bytes actually read.
        connection.instanceFollowRedirects = false
        connection.useCaches = false
        connection.setRequestProperty("Accept-Encoding", "identity")
        connection.connectTimeout = 20000
        connection.readTimeout = 25000
        if (offset > 0) {
            // For example, an offset of 1000 sends "bytes=1000-", asking for everything from byte
            // 1000 onward.
            connection.setRequestProperty("Range", "bytes=$offset-")
        }
        val responseCode = connection.responseCode
        // Handles statuses 301, 302, 303 and 307. Starting from the budget of five set by e or l,
        // redirects one to five bring the counter down to 4, 3, 2, 1 and 0 and are followed, while
        // a sixth brings it to -1 and throws.
        if (responseCode == HttpURLConnection.HTTP_MOVED_PERM || responseCode == HttpURLConnection.HTTP_MOVED_TEMP || responseCode == HttpURLConnection.HTTP_SEE_OTHER || responseCode == 307) {
            if ((secondary as AtomicInteger).decrementAndGet() < 0) {
                connection.disconnect()
                throw e2.f_2(responseCode, "redirects too many times")
            }
            val location = connection.getHeaderField("Location")
            connection.disconnect()
            if (location == null) {
                throw e2.f_2(responseCode, "redirects got no `Location` header")
            }
            // The recursive call keeps the same offset, so the Range header is sent again to the
            // new location.
            return p(Uri.parse(location), offset)
        }
        return connection
    }

    /**
     * Only valid for a holder built with a type other than 11, where primary is a SparseIntArray.
     */
    fun q() {
        (primary as SparseIntArray).clear()
    }

    fun r(b: o.b_2) {
        val aVar: i_2 = (primary as i_2)
        // The wrapped callback receives the wrapper that aVar.d returns for b, not b itself.
        val actionMode = aVar.d(b)
        (aVar.a as ActionMode.Callback).onDestroyActionMode(actionMode)
        val cVar: C_2 = (secondary as C_2)
        if (cVar.O != null) {
            cVar.q.decorView.removeCallbacks(cVar.P)
        }
        if (cVar.N_3 != null) {
            val running = cVar.Q
            // Any fade still held in Q is cancelled before the new alpha-zero fade is started and
            // stored there, so overlapping calls never leave two fades running.
            running?.cancel()
            val fade = Z.a(cVar.N_3)
            fade.alpha(0.0f)
            cVar.Q = fade
            fade.setListener(k.s_2(this@TaskHolder, 2))
        }
        (cVar.y as k.m_2).onSupportActionModeFinished(cVar.M_2)
        cVar.M_2 = null
        K_2.c(cVar.S)
        cVar.F()
    }

    fun s(b: o.b_2, menu: Menu): Boolean {
        K_2.c((secondary as C_2).S)
        val aVar: i_2 = (primary as i_2)
        val actionMode = aVar.d(b)
        val menus = aVar.d as v.l<Menu, Menu>
        // Wrapper menus are cached per framework menu in aVar.d, so repeated prepare calls reuse
        // one wrapper instead of building a new one each time.
        var supportMenu: Menu? = menus.getOrDefault(menu, null)
        if (supportMenu == null) {
            supportMenu = androidx.appcompat.view.menu.C_2(aVar.b as Context, menu as androidx.appcompat.view.menu.n_2)
            menus.put(menu, supportMenu)
        }
        return (aVar.a as ActionMode.Callback).onPrepareActionMode(actionMode, supportMenu)
    }

    fun t(workSpecId: W0.k_2, reason: Int) {
        // Builds an f1.n_2 from the processor, the id, false and the reason, and hands it to the
        // executor's a.
        val stopWork = f1.n_2(primary as W0.e_2, workSpecId, false, reason)
        (secondary as h1.a).a(stopWork)
    }

    companion object {
        // Group index reached after the given number of single-span items.
        @JvmStatic
        fun n(itemCount: Int, spanCount: Int): Int {
            // With a spanCount of one or more, span is reset whenever it reaches spanCount, so it
            // stays below spanCount and the result equals itemCount divided by spanCount. For
            // example, five items with spanCount 2 fill groups at the second and fourth items and
            // return 2.
            var span = 0
            var group = 0
            for (i in 0 until itemCount) {
                span++
                if (span == spanCount) {
                    group++
                    span = 0
                } else if (span > spanCount) {
                    group++
                    span = 1
                }
            }
            return if (span + 1 > spanCount) group + 1 else group
        }
    }
}
