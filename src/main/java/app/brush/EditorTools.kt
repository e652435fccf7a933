/*
 * Bundles several unrelated roles behind one type: each constructor records a role number in kind
 * and fills the six untyped slots field1 to field6 with that role's objects, and each instance
 * method casts those slots back to the types its role expects. The brush methods (eraser, drawing
 * mode, clearing, cropping) act on the MagicBrushView and PhotoEditorView stored by the builder
 * constructor. buildRequest and toString read the request slots, findDownloadStatus reads the
 * queue's item set, and disconnectService uses the connection slots. resolveColorStateList reads
 * the id groups of the no-argument constructor, and a method called on an instance built for a
 * different role can fail on its casts. The companion holds stateless helpers for tints, color
 * lists and seek bar layers.
 */
package app.brush

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.V0_2
import androidx.appcompat.widget.c1_2
import androidx.appcompat.widget.w_2
import androidx.constraintlayout.widget.ConstraintLayout
import app.album.AlbumHost
import adapters.MagicBrushAdapter
import app.brush.source.BrushSource
import app.brush.source.BrushSourceItem
import app.brush.source.BrushSourceListener
import app.cache.TypedDelegate
import androidx.core.graphics.ColorUtils
import androidx.core.content.ContextCompat
import app.di.log.TagSparseArray
import app.di.parameter.ParameterSet
import app.di.qualifier.LookupQualifier
import app.di.scope.Filter
import app.editor.task.BitmapHolderCallback
import glview.EditGLSurfaceView
import app.net.client.HeaderList
import app.net.client.RequestPayload
import app.net.client.RequestUrl
import app.net.platform.PlatformHolder
import app.net.tasks.TaskScheduler
import app.photo.task.EditorBuilder
import app.photo.task.ObjectHolder
import app.reflect.ClassNameCache
import app.request.DialogHolder
import app.util.DocumentUtils
import app.util.MapUtils
import com.airbnb.lottie.LottieAnimationView
import com.bramerel.gallery.secret.album.video.status.maker.photoeditor.activities.EditImageActivity
import com.bramerel.gallery.secret.album.video.status.maker.photoeditor.photoeditor.PhotoEditorView
import com.bramerel.gallery.secret.album.video.status.maker.revenue.natives.presentation.ui.AdNativeMediumView
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.atomic.AtomicInteger

/**
 * Implements BrushViewChangeListener so that the builder constructor can register the instance
 * with its MagicBrushView; addBrushView is the callback it then receives.
 */
class EditorTools : BrushViewChangeListener {
    // Shared slots; what each one holds depends on the constructor, recorded in kind
    val field1: Any?
    var field2: Any? = null
    var field3: Any? = null
    var field4: Any? = null
    var field5: Any? = null
    var field6: Any? = null
    /**
     * Set once by each constructor: 0 brush, 1 view binding, 2 tint, 3 queue, 4 request, 5 task
     * runner, 6 connection callback, 7 resolution; among the methods here only toString branches
     * on it.
     */
    val kind: Int

    // Brush editing role, wired from an editor builder
    constructor(builder: EditorBuilder) {
        kind = 0
        // Both the activity and brushView are dereferenced with !!, so the builder must supply
        // them; a null activity throws before the listener is registered.
        val context: Context? = builder.activity as EditImageActivity?
        this.field6 = builder.editorView as PhotoEditorView?
        val brushView = builder.brushView as MagicBrushView?
        this.field3 = brushView
        this.field4 = builder.filterView as EditGLSurfaceView?
        context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
        brushView!!.setBrushViewChangeListener(this)
        // field1 collects the views passed to addBrushView, and field2 loses one entry on each
        // such call.
        field1 = ArrayList<Any>()
        field2 = ArrayList<Any>()
    }

    // View binding role; the root layout is not kept
    constructor(
        layout: ConstraintLayout,
        delegate: TypedDelegate,
        host: AlbumHost,
        animationView: LottieAnimationView,
        imageView: ImageView,
        frame: FrameLayout,
        nativeAdView: AdNativeMediumView
    ) {
        kind = 1
        field1 = delegate
        field2 = host
        field3 = animationView
        field4 = imageView
        field5 = frame
        field6 = nativeAdView
    }

    // Queue role: worker count (1..10, otherwise 3) and source
    constructor(workers: Int, source: BrushSource) {
        kind = 3
        // The set of BrushSourceItem entries that findDownloadStatus scans while holding the set's
        // monitor.
        field1 = HashSet<Any>()
        // The capacity of 20 only sizes the queue at the start; a PriorityBlockingQueue grows past
        // it.
        field2 = PriorityBlockingQueue<Any>(20)
        field5 = AtomicInteger()
        // For example, workers 0 or 12 become 3 while 5 stays 5; the result sizes the listener
        // array in field3, whose slots all start as null.
        val coerced = if (workers in 1..10) workers else 3
        field6 = source
        field3 = arrayOfNulls<BrushSourceListener>(coerced)
        field4 = ObjectHolder(Handler(Looper.getMainLooper()))
    }

    // Connection callback role: Context, Intent, PendingResult
    constructor(context: Context, intent: Intent, pendingResult: BroadcastReceiver.PendingResult) {
        kind = 6
        field1 = android.support.v4.media.b_2(this)
        field3 = context
        field4 = intent
        // disconnectService casts field6 to e_2, which this constructor leaves unset, so field6
        // has to be assigned before that call; that method also finishes this pending result.
        field5 = pendingResult
    }

    // Request role: url, method, headers, body, tags
    constructor(url: RequestUrl, method: String, headers: HeaderList, body: RequestPayload?, tags: Map<*, *>) {
        kind = 4
        field1 = url
        field2 = method
        field3 = headers
        field4 = body
        field5 = tags
    }

    // Resolution role: logger, scope, class, qualifier, parameters
    constructor(
        logger: TagSparseArray,
        scope: Filter,
        type: kotlin.reflect.KClass<*>,
        qualifier: LookupQualifier?,
        parameters: ParameterSet?
    ) {
        kind = 7
        field1 = logger
        field2 = scope
        field3 = type
        field4 = qualifier
        field5 = parameters
        // The label joins the class name from ClassNameCache with the qualifier; a null qualifier
        // is printed as null by the string template.
        field6 = "t:'${ClassNameCache.nameOf(type)}' - q:'$qualifier'"
    }

    // Task runner role
    constructor(taskRunner: TaskScheduler) {
        kind = 5
        field1 = taskRunner
        // Read once here, so a later change to PlatformHolder.current is not seen by this
        // instance.
        field6 = PlatformHolder.current
    }

    // Tint role: groups of drawable ids
    constructor() {
        kind = 2
        // Six id groups; resolveColorStateList tests membership only in field2, field5 and field6,
        // and the methods here do not read field1, field3 or field4 in this role.
        field1 = intArrayOf(2131230851, 2131230849, 2131230775)
        field2 = intArrayOf(2131230799, 2131230834, 2131230806, 2131230801, 2131230802, 2131230805, 2131230804)
        field3 = intArrayOf(2131230848, 2131230850, 2131230792, 2131230844, 2131230845, 2131230846, 2131230847)
        field4 = intArrayOf(2131230824, 2131230790, 2131230823)
        field5 = intArrayOf(2131230842, 2131230852)
        field6 = intArrayOf(2131230778, 2131230784, 2131230779, 2131230785)
    }

    /**
     * Each call first drops the last entry of field2, if there is one, and then appends v to
     * field1; with field2 = [a, b], one call leaves field2 = [a] while field1 gains v.
     */
    override fun addBrushView(v: MagicBrushView) {
        (field2 as ArrayList<Any?>).apply { if (isNotEmpty()) removeAt(size - 1) }
        val list = field1 as ArrayList<Any?>
        list.add(v)
        val listener = field5 as EditImageActivity?
        if (listener != null) list.size
    }

    fun disconnectService() {
        val browser = field6 as android.support.v4.media.e_2
        val impl = browser.a
        // The message is sent only when both impl.f and impl.g are non-null, and a RemoteException
        // is swallowed so that the disconnect and finish below still run.
        impl.f?.let { m ->
            impl.g?.let { r ->
                try { m.sendMessage(7, null, r) } catch (e: RemoteException) {}
            }
        }
        // finish() is reached only if nothing above throws; once it runs, the pending result must
        // not be used again.
        impl.b.disconnect()
        (field5 as BroadcastReceiver.PendingResult).finish()
    }

    /**
     * The CLEAR xfermode makes later strokes wipe pixels to transparent, and the stroke width
     * comes from eraserSize; nothing happens when field3 is null.
     */
    fun enableEraser() {
        val b = field3 as MagicBrushView?
        if (b != null) {
            b.brushDrawingMode = true
            b.drawMode = 4
            b.brushPaint.strokeWidth = b.eraserSize.toFloat()
            b.brushPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
    }

    fun buildRequest(): DialogHolder {
        val request = DialogHolder(false)
        request.tags = LinkedHashMap<Any?, Any?>()
        val d = field5 as Map<*, *>
        // An empty tag map is replaced by a new LinkedHashMap, and a non-empty one is converted
        // through MapUtils.toMutableMap.
        request.tags = if (d.isEmpty()) LinkedHashMap<Any?, Any?>() else MapUtils.toMutableMap(d)
        request.url = field1 as RequestUrl
        request.method = field2 as String
        request.headers = (field3 as HeaderList).toBuilder()
        request.body = field4 as RequestPayload?
        return request
    }

    /**
     * Returns the state of the first item whose uri text equals the given uri's text, or 1 when
     * none matches; every element must be a BrushSourceItem, or the cast throws.
     */
    fun findDownloadStatus(uri: Uri): Int {
        var status = 1
        // The monitor of the set is held for the whole scan, so other code that locks the same set
        // cannot change it mid-iteration.
        synchronized(field1 as HashSet<*>) {
            for (item in field1 as HashSet<*>) {
                val entry = item as BrushSourceItem
                if (entry.uri.toString() == uri.toString()) {
                    status = entry.state
                    break
                }
            }
        }
        return status
    }

    fun clearCanvas() {
        val b = field3 as MagicBrushView?
        if (b != null) {
            // Undo, redo and stroke-group history are emptied before the pixels, so nothing is
            // left to redo into the cleared canvas.
            b.drawActions.clear()
            b.redoActions.clear()
            b.strokeGroups.clear()
            // every entry has to be non-null
            for (item in MagicBrushAdapter.entries as List<*>) item!!.javaClass
            // A null drawCanvas skips only the wipe; the lists are already cleared and the view is
            // still invalidated.
            b.drawCanvas?.drawColor(0, PorterDuff.Mode.CLEAR)
            b.invalidate()
        }
    }

    /**
     * Renders the editor view into a view-sized ARGB bitmap, trims every border row and column
     * whose pixels are all 0 (fully transparent), and hands the trimmed copy to the callback.
     */
    fun cropAndSaveImage(callback: BitmapHolderCallback) {
        val view = field6 as PhotoEditorView
        // The view must be laid out, because a width or height of 0 makes createBitmap throw.
        val b = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(b))
        // If every pixel is 0, the bounds stay at 0, 0, width - 1 and height - 1, and the whole
        // bitmap is returned.
        var l = 0; var t = 0; var r = b.getWidth() - 1; var bo = b.getHeight() - 1
        val pixels = IntArray(b.getWidth() * b.getHeight())
        b.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight())

        // Left edge: the first column, scanning left to right, that holds a non-zero pixel; opaque
        // black is non-zero and therefore counts.
        loop@ for (i in 0 until b.getWidth()) {
            for (j in 0 until b.getHeight()) {
                if (pixels[j * b.getWidth() + i] != 0) { l = i; break@loop }
            }
        }
        // Top edge: the first row with a non-zero pixel, looking only from column l rightward,
        // since the columns left of l are already known to be empty.
        loop@ for (j in 0 until b.getHeight()) {
            for (i in l until b.getWidth()) {
                if (pixels[j * b.getWidth() + i] != 0) { t = j; break@loop }
            }
        }
        // Right and bottom edges are found the same way from the far side, limited to the region
        // at or after l and t.
        loop@ for (i2 in b.getWidth() - 1 downTo l) {
            for (j in b.getHeight() - 1 downTo t) {
                if (pixels[j * b.getWidth() + i2] != 0) { r = i2; break@loop }
            }
        }
        loop@ for (j2 in b.getHeight() - 1 downTo t) {
            for (i in b.getWidth() - 1 downTo l) {
                if (pixels[j2 * b.getWidth() + i] != 0) { bo = j2; break@loop }
            }
        }
        // For example, a 10x8 bitmap whose only non-zero pixels are at (2,3) and (5,6) gives l=2,
        // t=3, r=5 and bo=6, and so a 4x4 crop.
        callback.onBitmapReady(Bitmap.createBitmap(b, l, t, r - l + 1, bo - t + 1))
    }

    fun setBrushDrawingMode(enabled: Boolean) {
        (field3 as MagicBrushView?)?.setBrushDrawingMode(enabled)
    }

    /**
     * Single ids are checked first, then membership in the field2, field5 and field6 groups in
     * that order, so the first match wins; an id not found anywhere gives null.
     */
    fun resolveColorStateList(context: Context, id: Int): ColorStateList? {
        return when {
            id == 2131230795 -> ContextCompat.getColorStateList(context, 2131099672)
            id == 2131230841 -> ContextCompat.getColorStateList(context, 2131099675)
            id == 2131230840 -> {
                val states = arrayOfNulls<IntArray>(3)
                val colors = IntArray(3)
                val clr = c1_2.d(context, 2130968945)
                // With a stateful list, the first and last colors come from that list (its color
                // for the first state set and its default); otherwise c1_2 lookups of the same
                // attribute supply them.
                if (clr != null && clr.isStateful) {
                    states[0] = c1_2.b
                    colors[0] = clr.getColorForState(states[0], 0)
                    states[1] = c1_2.e
                    colors[1] = c1_2.c(context, 2130968893)
                    states[2] = c1_2.f
                    colors[2] = clr.getDefaultColor()
                } else {
                    states[0] = c1_2.b
                    colors[0] = c1_2.b(context, 2130968945)
                    states[1] = c1_2.e
                    colors[1] = c1_2.c(context, 2130968893)
                    states[2] = c1_2.f
                    colors[2] = c1_2.c(context, 2130968945)
                }
                // requireNoNulls cannot fail here, because both branches fill all three state
                // slots.
                ColorStateList(states.requireNoNulls(), colors)
            }
            // These three ids share buildColorStateList and differ only in the base color; 0 is a
            // transparent base.
            id == 2131230783 -> buildColorStateList(context, c1_2.c(context, 2130968891))
            id == 2131230777 -> buildColorStateList(context, 0)
            id == 2131230782 -> buildColorStateList(context, c1_2.c(context, 2130968889))
            id == 2131230836 || id == 2131230837 -> ContextCompat.getColorStateList(context, 2131099674)
            containsId(field2 as IntArray, id) -> c1_2.d(context, 2130968895)
            containsId(field5 as IntArray, id) -> ContextCompat.getColorStateList(context, 2131099671)
            containsId(field6 as IntArray, id) -> ContextCompat.getColorStateList(context, 2131099670)
            id == 2131230833 -> ContextCompat.getColorStateList(context, 2131099673)
            else -> null
        }
    }

    /**
     * Only the request role gets a custom form, for example Request{method=GET, url=u,
     * headers=[A:1, B:2], tags={k=v}}; the headers and tags parts are left out when they are
     * empty.
     */
    override fun toString(): String {
        when (kind) {
            4 -> {
                val sb = StringBuilder("Request{method=")
                sb.append(field2 as String).append(", url=").append(field1 as RequestUrl)
                val h = field3 as HeaderList
                if (h.size() != 0) {
                    sb.append(", headers=[")
                    var i = 0
                    // Pairs are joined as name:value with a comma between them; the i < 0 check
                    // catches the counter wrapping past Int.MAX_VALUE.
                    for (pair in h) {
                        val size = i + 1
                        if (i < 0) DocumentUtils.throwIndexOverflow()
                        val s = pair.first as String
                        val s2 = pair.second as String
                        if (i > 0) sb.append(", ")
                        sb.append(s).append(':').append(s2)
                        i = size
                    }
                    sb.append(']')
                }
                val m = field5 as Map<*, *>
                if (m.isNotEmpty()) sb.append(", tags=").append(m)
                sb.append('}')
                return sb.toString()
            }
            else -> return super.toString()
        }
    }

    companion object {
        /**
         * A linear scan; an empty array gives false.
         */
        fun containsId(ids: IntArray, id: Int): Boolean {
            for (i in ids) if (i == id) return true
            return false
        }

        /**
         * The four state sets are paired in order with the disabled value, the highlight
         * composited over the base twice, and the base itself; ColorStateList uses the first set
         * that matches, so this order matters.
         */
        fun buildColorStateList(context: Context, color: Int): ColorStateList {
            val highlight = c1_2.c(context, 2130968894)
            val disabled = c1_2.b(context, 2130968891)
            // compositeColors lays highlight over color, so a fully transparent base of 0 yields
            // the highlight color itself.
            val pressed = ColorUtils.compositeColors(highlight, color)
            return ColorStateList(
                arrayOf(c1_2.b, c1_2.d, c1_2.c, c1_2.f),
                intArrayOf(disabled, pressed, ColorUtils.compositeColors(highlight, color), color)
            )
        }

        /**
         * Builds a three-layer seek bar drawable at the given dimension; a drawable from manager
         * that is already a size x size BitmapDrawable is reused, and any other is drawn into a
         * new size x size bitmap.
         */
        fun createSeekBarDrawable(manager: V0_2, context: Context, dimenId: Int): LayerDrawable {
            val size = context.resources.getDimensionPixelSize(dimenId)
            val primary = manager.c(context, 2131230838)
            val secondary = manager.c(context, 2131230839)
            val progressDrawable: BitmapDrawable
            val bgDrawable: BitmapDrawable
            if (primary is BitmapDrawable && primary.intrinsicWidth == size && primary.intrinsicHeight == size) {
                val bd = primary as BitmapDrawable
                bgDrawable = bd
                // Progress gets its own BitmapDrawable over the same bitmap, so the tile mode set
                // below leaves the background layer untouched.
                progressDrawable = BitmapDrawable(bd.bitmap)
            } else {
                val bmp = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bmp)
                primary.setBounds(0, 0, size, size)
                primary.draw(canvas)
                bgDrawable = BitmapDrawable(bmp)
                progressDrawable = BitmapDrawable(bmp)
            }
            // REPEAT on the x axis tiles the square image across the progress width.
            progressDrawable.tileModeX = Shader.TileMode.REPEAT

            val secondaryDrawable: Drawable
            if (secondary is BitmapDrawable && secondary.intrinsicWidth == size && secondary.intrinsicHeight == size) {
                secondaryDrawable = secondary
            } else {
                val bmp2 = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
                val canvas2 = Canvas(bmp2)
                secondary.setBounds(0, 0, size, size)
                secondary.draw(canvas2)
                secondaryDrawable = BitmapDrawable(bmp2)
            }

            // Layer order is background, secondary, progress, and the standard ids let a
            // ProgressBar find each layer.
            val layer = LayerDrawable(arrayOf(bgDrawable, secondaryDrawable, progressDrawable))
            layer.setId(0, android.R.id.background)
            layer.setId(1, android.R.id.secondaryProgress)
            layer.setId(2, android.R.id.progress)
            return layer
        }

        /**
         * mutate() gives this drawable its own state, so the color filter does not reach other
         * drawables that share it; a null mode falls back to w_2.b.
         */
        fun applyTint(drawable: Drawable, color: Int, mode: PorterDuff.Mode?) {
            drawable.mutate().colorFilter = w_2.c(color, mode ?: w_2.b)
        }
    }
}
