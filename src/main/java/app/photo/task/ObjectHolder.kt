/*
 * Wraps one value and one integer kind, and the kind decides the role the holder plays: loader and
 * fetcher factory, migration registry, attribute map, sticker, menu and insets listener, billing
 * setup listener, or network callback feeding a future. The secondary constructors choose the
 * value from the kind or from the argument type. Each method casts value to the type its role
 * needs, so calling a method on a holder built for another role fails with a ClassCastException.
 * toString and build also branch on kind directly.
 */
package app.photo.task

import actionbar.ToolbarBar
import app.album.AlbumHost
import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.o0_2
import androidx.appcompat.widget.v1_2
import androidx.core.view.B_2
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.Z
import androidx.work.impl.WorkDatabase_Impl
import app.playbilling.BillingStateListener as SetupListener
import com.android.billingclient.api.BillingResult as SetupResult
import app.playbilling.BillingConnection as StoreClient
import cache.ModelCache
import canvas.BitmapCallback
import com.android.billingclient.api.SkuDetails
import com.bramerel.gallery.secret.album.video.status.maker.photoeditor.activities.EditImageActivity
import app.deform.EditDeformFragment
import emoji.EmojiEditableFactory
import emoji.EmojiTextWatcher
import fetch.Fetcher
import fetch.UriFetcher
import http.ResponseBody
import loader.ContextLoader
import loader.FetcherFactory
import loader.LoaderFactory
import loader.ModelLoader
import loader.MultiLoaderFactory
import loader.UriLoader
import manager.ManagerFragment
import manager.TreeNode
import net.Call
import net.Callback
import net.Converter
import net.HandlerWrapper
import net.Response
import net.ResponseFuture
import app.billing.SingleSkuDetailsListener
import render.RenderTask
import schema.SchemaMigration
import sticker.Sticker
import sticker.StickerListener
import sticker.TextSticker
import store.AttributeSink
import stream.UrlLoader
import app.textstyle.EditorSession
import app.folder.FolderPickerSheet
import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails
import touch.TouchListener
import java.util.LinkedHashMap
import java.util.Objects
import java.util.Optional
import java.util.TreeMap
import java.util.concurrent.ConcurrentHashMap

/** Multi-purpose holder whose behaviour depends on [kind]. */
class ObjectHolder(@JvmField var value: Any?, @JvmField val kind: Int) :
    Callback,
    Converter,
    LoaderFactory,
    FetcherFactory,
    SetupListener,
    TreeNode,
    BitmapCallback,
    StickerListener,
    TouchListener,
    o0_2,
    MenuBuilder.Callback,
    OnApplyWindowInsetsListener,
    AttributeSink {

    /**
     * Picks the backing store from the kind: kind 9 gets a ModelCache of size 8 for the UrlLoader
     * branch of build, kind 22 a ConcurrentHashMap for setAttribute and toString, and any other
     * kind a LinkedHashMap, which addMigrations expects.
     */
    constructor(kind: Int) : this(
        value = when (kind) {
            9 -> ModelCache(8)
            22 -> ConcurrentHashMap<Any, Any>()
            else -> LinkedHashMap<Any, Any>()
        },
        kind = kind
    )

    /**
     * Leaves value null, so hideSoftInput and focusEditor return without doing anything on such a
     * holder.
     */
    constructor(kind: Int, flag: Boolean) : this(value = null, kind = kind)

    /**
     * Kind 21 holds the handler wrapped in a HandlerWrapper built with 3.
     */
    constructor(handler: Handler) : this(value = HandlerWrapper(handler, 3), kind = 21)

    /**
     * Kind 23 holds the helper from createEditTextHelper, which has already attached its watcher
     * and editable factory to the EditText.
     */
    constructor(editText: EditText) : this(value = createEditTextHelper(editText), kind = 23)

    constructor(source: WorkDatabase_Impl) : this(value = source, kind = 0) {
        DatabaseAdapter(source, 3)
    }

    /**
     * Kind 15 adds the held fragment to the default text, and kind 22 prints only the map's
     * entries.
     */
    override fun toString(): String = when (kind) {
        15 -> super.toString() + "{fragment=" + (value as ManagerFragment) + "}"
        22 -> (value as ConcurrentHashMap<*, *>).toString()
        else -> super.toString()
    }

    /**
     * Kind 17: a folder tapped in the folder picker (value). A folder made in the picker has no
     * path, so it stands under the picker's root by its name; an album's path is its newest file.
     */
    fun onFolderClick(folder: PhotoDetails) {
        val sheet = value as FolderPickerSheet
        // For example, a null path with rootPath "/sdcard/Pictures/" and name "Trips" gives
        // "/sdcard/Pictures/Trips", so rootPath must already end with a separator; a path
        // "/sdcard/DCIM/a.jpg" gives "/sdcard/DCIM".
        val destination = if (folder.path == null) sheet.rootPath + folder.name else java.io.File(folder.path).parent
        FolderPickerSheet.pickListener.onDestinationChosen(destination)
        sheet.dismiss()
    }

    /** Stores [item] under [key], or removes the key when [item] is null. */
    override fun setAttribute(item: Any?, key: String) {
        // ConcurrentHashMap does not accept null values, which is why a null item removes the key
        // instead of being stored.
        val strMap = value as ConcurrentHashMap<String, Any>
        if (item != null) strMap[key] = item
        else strMap.remove(key)
    }

    /**
     * Kind 7 loads through the held Context, kind 8 hands this holder to UriLoader, and every
     * other kind expects value to be the ModelCache that the kind 9 constructor creates.
     */
    override fun build(factory: MultiLoaderFactory): ModelLoader = when (kind) {
        7 -> ContextLoader(value as Context, 0)
        8 -> UriLoader(this)
        else -> UrlLoader(value as ModelCache)
    }

    /**
     * Returns quietly while the fragment has no source bitmap; otherwise the image is set first
     * and the RenderTask is queued afterwards on the view's event queue.
     */
    override fun applyBitmap() {
        val f = value as EditDeformFragment
        val bmp = f.sourceBitmap ?: return
        f.glView.setImageBitmap(bmp)
        f.glView.queueEvent(RenderTask(this, 3))
    }

    /**
     * Makes a new UriFetcher over the held ContentResolver on every call.
     */
    override fun buildFetcher(uri: Uri): Fetcher {
        val resolver = value as ContentResolver
        return UriFetcher(resolver, uri, 0)
    }

    /** Registers migrations by start version, then by end version; a later one replaces an earlier one. */
    fun addMigrations(vararg migrations: SchemaMigration) {
        for (mig in migrations) {
            val map = value as LinkedHashMap<Int, TreeMap<Int, SchemaMigration>>
            // The inner TreeMap is created on first use of a start version, so migrations 1→3 and
            // 1→2 both sit under key 1, ordered by end version.
            val byStart = map.getOrPut(mig.startVersion) {
                TreeMap()
            }
            if (byStart.containsKey(mig.endVersion)) {
                Objects.toString(byStart[mig.endVersion])
                mig.toString()
            }
            byStart[mig.endVersion] = mig
        }
    }

    /**
     * Does nothing when no view is held; otherwise hides the keyboard using the view's window
     * token.
     */
    fun hideSoftInput() {
        val v = value as View?
        if (v != null) {
            (v.context.getSystemService("input_method") as InputMethodManager)
                .hideSoftInputFromWindow(v.windowToken, 0)
        }
    }

    fun focusEditor() {
        val v = value as View? ?: return
        // A text editor, or a view in edit mode, takes focus itself; any other view defers to
        // whatever currently has focus in its root, and failing that to the content view.
        val target = if (v.isInEditMode || v.onCheckIsTextEditor()) {
            v.requestFocus()
            v
        } else {
            v.rootView.findFocus()
        } ?: v.rootView.findViewById<View>(android.R.id.content)
        // The post only happens once the target's window has focus, and a null target skips it.
        if (target?.hasWindowFocus() == true) {
            target.post(B_2(target, 0))
        }
    }

    /**
     * Move and release events are ignored by this holder.
     */
    override fun onMove(x: Float, y: Float) {}

    override fun onRelease(x: Float, y: Float) {}

    /**
     * With nothing selected there is no opacity to edit, so the seek bar is hidden.
     */
    override fun onSelectionCleared() {
        (value as EditImageActivity).seekBar.visibility = View.GONE
    }

    override fun onStickerRemoved() {
        (value as EditImageActivity).seekBar.visibility = View.GONE
    }

    /**
     * Only text stickers open the editor: the sticker is deselected, the view stops handling it,
     * and a new EditorSession starts from the sticker's style and is kept on the activity.
     */
    override fun onStickerDoubleTapped(sticker: Sticker?) {
        val textSticker = sticker as? TextSticker ?: return
        textSticker.selected = false
        val activity = value as EditImageActivity
        activity.photoEditorView.setHandlingSticker(null)
        val style = textSticker.textStyle
        val dialog = EditorSession()
        dialog.style = style
        dialog.show(activity.getSupportFragmentManager(), "TextEditorDialogFragment")
        activity.textEditorDialog = dialog
        dialog.listener = AlbumHost(this, 28)
    }

    override fun onStickerReplaced(sticker: Sticker?) {
        val isText = sticker is TextSticker
        val activity = value as EditImageActivity
        // Non-text stickers skip the swap and only show the seek bar.
        if (isText) {
            (sticker as TextSticker).textColor = -65536
            val stickerView = activity.photoEditorView
            // Falls back to the last handled sticker when none is current, so a replacement still
            // has something to take the place of.
            if (stickerView.handlingSticker == null) stickerView.handlingSticker = stickerView.lastHandlingSticker
            if (stickerView.handlingSticker != null && sticker != null) {
                stickerView.width
                stickerView.height
                // Copying the matrix and both flips makes the new sticker appear exactly where the
                // old one was.
                sticker.setMatrix(stickerView.handlingSticker.matrix)
                val target = stickerView.handlingSticker
                sticker.flippedVertically = target.flippedVertically
                sticker.flippedHorizontally = target.flippedHorizontally
                val stickers = stickerView.stickers
                // Writing at the old sticker's index keeps its drawing order among the other
                // stickers.
                stickers[stickers.indexOf(target)] = sticker
                stickerView.handlingSticker = sticker
                stickerView.invalidate()
            }
            activity.photoEditorView.invalidate()
        }
        activity.seekBar.visibility = View.VISIBLE
        // The seek bar always reflects the opacity of the sticker just put in place.
        activity.seekBar.setProgress(sticker!!.opacity())
    }

    /**
     * Selecting a sticker shows the seek bar set to that sticker's opacity.
     */
    override fun onStickerSelected(sticker: Sticker?) {
        val image = value as EditImageActivity
        image.seekBar.visibility = View.VISIBLE
        image.seekBar.setProgress(sticker!!.opacity())
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Requires the EditorSession to have a dialog with a window; both are asserted non-null.
        val decorView = (value as EditorSession).dialog!!.window!!.decorView
        val left = insets.systemWindowInsetLeft
        val right = insets.systemWindowInsetRight
        val bottom = insets.systemWindowInsetBottom
        // top inset is dropped
        return Z.j(decorView, insets.replaceSystemWindowInsets(left, 0, right, bottom))
    }

    override fun onMenuModeChange(menu: MenuBuilder) {
        val bar = value as ToolbarBar
        val callback = bar.windowCallback
        // An open overflow menu closes panel 108; otherwise panel 108 opens only when
        // onPreparePanel with feature 0 accepts the menu.
        if (bar.decorToolbar.toolbar.isOverflowMenuShowing) {
            callback.onPanelClosed(108, menu)
        } else if (callback.onPreparePanel(0, null, menu)) {
            callback.onMenuOpened(108, menu)
        }
    }

    /**
     * Returning false leaves every menu item unhandled here.
     */
    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean = false

    override fun onBillingSetupFinished(billingResult: SetupResult) {
        // Only response code 0, the Play Billing OK code, goes on to query; any other result is
        // ignored.
        if (billingResult.responseCode == 0) {
            val helper = value as v1_2
            // A one-element array that SingleSkuDetailsListener receives alongside the helper.
            val skuDetails = arrayOfNulls<SkuDetails>(1)
            try {
                val list = ArrayList<String>()
                val string = (helper.a as Context).getString(2131886593)
                list.add(string)
                // The query asks for exactly one subscription id, read from a string resource
                // through the helper's context.
                val skuList = ArrayList(list)
                val client = helper.d as StoreClient
                val params = AdCallback(15, false)
                params.skuType = "subs"
                params.skuList = skuList
                client.querySkuDetails(params, SingleSkuDetailsListener(skuDetails, helper, 0))
            } catch (e: Exception) {
                // Failures while building or sending the query are printed and not passed on.
                e.printStackTrace()
            }
        }
    }

    override fun convert(v: Any?): Any? {
        val body = v as ResponseBody
        // Optional.ofNullable turns a null result from the inner converter into an empty Optional
        // rather than a null.
        return Optional.ofNullable((value as Converter).convert(body))
    }

    /**
     * Together with onFailure this turns the callback into a single completion of the held future,
     * either with the response or with the error.
     */
    override fun onResponse(call: Call, response: Response) {
        (value as ResponseFuture).complete(response)
    }

    override fun onFailure(call: Call, t: Throwable) {
        (value as ResponseFuture).completeExceptionally(t)
    }

    companion object {
        @JvmStatic
        fun obtainCollectionInfo(rowCount: Int, columnCount: Int, selectionMode: Int, hierarchical: Boolean): ObjectHolder =
            ObjectHolder(AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, hierarchical, selectionMode), 11)

        private fun createEditTextHelper(editText: EditText): EditTextHelper {
            val helper = EditTextHelper()
            helper.editText = editText
            val watcher = EmojiTextWatcher(editText)
            helper.textWatcher = watcher
            editText.addTextChangedListener(watcher)
            // Checked again inside the lock so that two racing threads still create only one
            // shared factory.
            if (EmojiEditableFactory.instance == null) {
                synchronized(EmojiEditableFactory.lock) {
                    if (EmojiEditableFactory.instance == null) {
                        val factory = EmojiEditableFactory()
                        try {
                            // Passing false loads the class without running its static
                            // initializers; if the lookup throws, the factory is still published
                            // without the class.
                            EmojiEditableFactory.watcherClass = Class.forName(
                                "android.text.DynamicLayout\$ChangeWatcher", false,
                                EmojiEditableFactory::class.java.classLoader
                            )
                        } catch (e: Throwable) {
                            // lookup failure is ignored
                        }
                        EmojiEditableFactory.instance = factory
                    }
                }
            }
            // Every EditText set up here shares the same factory instance.
            editText.setEditableFactory(EmojiEditableFactory.instance)
            return helper
        }
    }
}
