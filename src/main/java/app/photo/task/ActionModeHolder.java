/*
 * Bundles several unrelated jobs behind four untyped Object fields, and what each field holds
 * depends on which constructor or caller filled it. The jobs are an anchored menu built over a
 * view, an emoji code point index read from a flatbuffer list, a table of weakly held engine
 * resources, adapters from support action modes to framework ActionMode.Callback, SystemIdInfo
 * reads and writes on a WorkManager database, and ViewPager2 page accessibility actions. Each
 * method casts the fields to the types its own job needs. A method therefore works only on an
 * instance whose fields were set up for that job; on any other instance its casts fail.
 */
package app.photo.task;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.opengl.EGL14;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemWrapperICS;
import androidx.appcompat.view.menu.MenuWrapperICS;
import androidx.appcompat.view.menu.x_2;
import androidx.appcompat.widget.S0_2;
import androidx.core.view.ViewCompat;
import androidx.core.view.Z;
import androidx.viewpager2.widget.ViewPager2;
import androidx.work.impl.WorkDatabase_Impl;
import androidx.work.impl.model.SystemIdInfo;
import androidx.work.impl.model.WorkGenerationalId;

import accessibility.AccessibilityAction;
import check.Checks;
import androidx.collection.SimpleArrayMap;
import data.SqlQuery;
import emoji.EmojiMetadata;
import emoji.MetadataNode;
import engine.EngineKey;
import engine.EngineResource;
import engine.Resource;
import engine.ResourceListener;
import engine.ResourceWeakReference;
import flatbuffer.MetadataList;
import androidx.core.internal.view.SupportMenuItem;
import metadata.MetadataItem;
import mode.ActionModeCallback;
import mode.ActionModeWrapper;
import model.Part;
import model.PartInfo;
import pager.NextPageCommand;
import pager.PreviousPageCommand;
import solver.StringBuilders;
import state.OperationState;

import java.lang.ref.ReferenceQueue;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;

public final class ActionModeHolder implements ActionModeCallback {
    /**
     * The role of each field depends on the setup. For example, anchorView is the anchor View, the
     * emoji char buffer, a HashMap of weak references, a Context, an insert adapter or a
     * PreviousPageCommand.
     */
    public Object anchorView;
    public Object callbackHolder;
    public Object menuCache;
    public Object dataOwner;

    /**
     * Creates a MenuBuilder whose callback is given this holder. It wraps the context, view and
     * menu in an x_2, stored in menuCache, with gravity 0 and an S0_2 dismiss listener that also
     * receives this holder.
     */
    public ActionModeHolder(Context context, View view) {
        this.anchorView = view;
        MenuBuilder menu = new MenuBuilder(context);
        this.callbackHolder = menu;
        menu.setCallback(new androidx.appcompat.widget.p_2(this, 3));
        x_2 popupHelper = new x_2(2130969743, context, view, menu, false);
        this.menuCache = popupHelper;
        popupHelper.setGravity(0);
        popupHelper.setOnDismissListener(new S0_2(this));
    }

    /**
     * Builds an emoji index from a flatbuffer list. For each entry it writes the first code point
     * into a char buffer and adds the entry, spanning its code points, to the MetadataNode kept in
     * menuCache.
     */
    public ActionModeHolder(Typeface typeface, MetadataList metadataList) {
        int charCount;
        this.dataOwner = typeface;
        this.callbackHolder = metadataList;
        this.menuCache = new MetadataNode(1024);
        // A zero offset means field slot 6 is absent from the table, so the count becomes 0 and
        // the buffer is empty.
        int listOffset = metadataList.offset(6);
        if (listOffset != 0) {
            int position = listOffset + metadataList.position;
            // Flatbuffer indirection: the int at position is a relative offset to the vector, and
            // the vector's first int is its element count.
            charCount = ((ByteBuffer) metadataList.buffer).getInt(((ByteBuffer) metadataList.buffer).getInt(position) + position);
        } else {
            charCount = 0;
        }
        // two chars per entry, enough for any code point
        this.anchorView = new char[charCount * 2];
        int countOffset = metadataList.offset(6);
        int itemCount;
        if (countOffset != 0) {
            int position = countOffset + metadataList.position;
            itemCount = ((ByteBuffer) metadataList.buffer).getInt(((ByteBuffer) metadataList.buffer).getInt(position) + position);
        } else {
            itemCount = 0;
        }
        for (int index = 0; index < itemCount; index++) {
            EmojiMetadata metadata = new EmojiMetadata(this, index);
            MetadataItem item = metadata.getItem();
            int codepointOffset = item.offset(4);
            // A missing code point field reads as 0.
            int codepoint = codepointOffset != 0 ? ((ByteBuffer) item.buffer).getInt(codepointOffset + item.position) : 0;
            // Character.toChars writes one char for a BMP code point and a surrogate pair for a
            // supplementary one, so each entry gets two slots. For example, U+1F600 fills both
            // slots at index*2 and index*2+1.
            Character.toChars(codepoint, (char[]) this.anchorView, index * 2);
            // The length must be positive, because end is the index of the last code point. A
            // three-code-point sequence is put over 0..2.
            Checks.checkArgument(metadata.getCodepointsLength() > 0, "invalid metadata codepoint length");
            int end = metadata.getCodepointsLength() - 1;
            ((MetadataNode) this.menuCache).put(metadata, 0, end);
        }
    }

    /**
     * Stores the two parts and their infos as given.
     */
    public ActionModeHolder(Part first, Part second, PartInfo third, PartInfo fourth) {
        this.callbackHolder = first;
        this.anchorView = second;
        this.menuCache = third;
        this.dataOwner = fourth;
    }

    /**
     * eglGetError reports the last EGL error on this thread, so this is called right after the EGL
     * call being checked. An error value of 12300, for example, is reported as "op: EGL error:
     * 0x300c".
     */
    public static void checkEglError(String operation) {
        int eglGetError = EGL14.eglGetError();
        // 12288 is EGL_SUCCESS
        if (eglGetError != 12288) {
            throw new RuntimeException(StringBuilders.concat(operation, ": EGL error: 0x").append(Integer.toHexString(eglGetError)).toString());
        }
    }

    /**
     * Wraps the resource in a weak reference tied to the ReferenceQueue in menuCache. Any
     * reference already stored for the key is emptied and cleared, so a later releaseReference on
     * it finds no resource and reports nothing.
     */
    public synchronized void putActiveResource(EngineKey key, EngineResource resource) {
        ResourceWeakReference reference = new ResourceWeakReference(key, resource, (ReferenceQueue) this.menuCache);
        ResourceWeakReference previous = (ResourceWeakReference) ((HashMap) this.anchorView).put(key, reference);
        if (previous != null) {
            previous.resource = null;
            previous.clear();
        }
    }

    /**
     * Removes the key under the lock. Only a cacheable reference that still holds a resource
     * produces a new EngineResource for the ResourceListener in dataOwner. The listener is called
     * after the synchronized block, so this holder's lock is not held during the callback.
     */
    public void releaseReference(ResourceWeakReference reference) {
        Resource resource;
        synchronized (this) {
            ((HashMap) this.anchorView).remove(reference.key);
            if (!reference.cacheable || (resource = reference.resource) == null) {
                return;
            }
        }
        EngineResource engineResource = new EngineResource(resource, true, false, reference.key, (ResourceListener) this.dataOwner);
        ((ResourceListener) this.dataOwner).onResourceReleased(reference.key, engineResource);
    }

    /**
     * Finds the wrapper by identity of the wrapped mode, skipping null slots; otherwise it creates
     * one with the Context in anchorView and appends it. Each distinct mode adds one entry, and
     * lookups scan the list linearly.
     */
    public ActionModeWrapper getActionModeWrapper(androidx.appcompat.view.ActionMode mode) {
        ArrayList wrappers = (ArrayList) this.menuCache;
        int size = wrappers.size();
        for (int i = 0; i < size; i++) {
            ActionModeWrapper wrapper = (ActionModeWrapper) wrappers.get(i);
            if (wrapper != null && wrapper.wrappedMode == mode) {
                return wrapper;
            }
        }
        ActionModeWrapper menuWrapper = new ActionModeWrapper((Context) this.anchorView, mode);
        wrappers.add(menuWrapper);
        return menuWrapper;
    }

    public SystemIdInfo getSystemIdInfo(WorkGenerationalId id) {
        // Returns the row matching both the work spec id and the generation, or null when none
        // matches.
        SqlQuery query = SqlQuery.acquire(2, "SELECT * FROM SystemIdInfo WHERE work_spec_id=? AND generation=?");
        String workSpecId = id.getWorkSpecId();
        // A null id is bound as SQL NULL, and "= NULL" never matches, so the result is then null.
        if (workSpecId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, workSpecId);
        }
        query.bindLong(2, id.getGeneration());
        WorkDatabase_Impl workDatabase = (WorkDatabase_Impl) this.callbackHolder;
        workDatabase.assertNotSuspendingTransaction();
        SystemIdInfo info = null;
        Cursor cursor = workDatabase.query(query, null);
        try {
            int workSpecIdIndex = OperationState.getColumnIndexOrThrow(cursor, "work_spec_id");
            int generationIndex = OperationState.getColumnIndexOrThrow(cursor, "generation");
            int systemIdIndex = OperationState.getColumnIndexOrThrow(cursor, "system_id");
            // Only the first matching row is read.
            if (cursor.moveToFirst()) {
                info = new SystemIdInfo(!cursor.isNull(workSpecIdIndex) ? cursor.getString(workSpecIdIndex) : null, cursor.getInt(generationIndex), cursor.getInt(systemIdIndex));
            }
            return info;
        } finally {
            // The cursor and query are released on both the return path and the exception path.
            cursor.close();
            query.release();
        }
    }

    /**
     * The insert is committed only if it returns normally; otherwise endTransaction in finally
     * ends the transaction without marking it successful.
     */
    public void insertSystemIdInfo(SystemIdInfo info) {
        WorkDatabase_Impl workDatabase = (WorkDatabase_Impl) this.callbackHolder;
        workDatabase.assertNotSuspendingTransaction();
        workDatabase.beginTransaction();
        try {
            ((EntityInsertAdapter) this.anchorView).insert(info);
            workDatabase.setTransactionSuccessful();
        } finally {
            workDatabase.endTransaction();
        }
    }

    public boolean onActionItemClicked(androidx.appcompat.view.ActionMode mode, MenuItem menuItem) {
        // Adapts the click for the framework callback in callbackHolder, reusing the cached mode
        // wrapper. A new item wrapper is created on every click.
        return ((ActionMode.Callback) this.callbackHolder).onActionItemClicked(getActionModeWrapper(mode), new MenuItemWrapperICS((Context) this.anchorView, (SupportMenuItem) menuItem));
    }

    public boolean onCreateActionMode(androidx.appcompat.view.ActionMode mode, MenuBuilder menuBuilder) {
        ActionModeWrapper wrapper = getActionModeWrapper(mode);
        // Menu wrappers are cached per MenuBuilder in this map, so repeated create calls for one
        // builder give the callback the same Menu.
        SimpleArrayMap menus = (SimpleArrayMap) this.dataOwner;
        Menu menu = (Menu) menus.getOrDefault(menuBuilder, null);
        if (menu == null) {
            menu = new MenuWrapperICS((Context) this.anchorView, menuBuilder);
            menus.put(menuBuilder, menu);
        }
        return ((ActionMode.Callback) this.callbackHolder).onCreateActionMode(wrapper, menu);
    }

    /**
     * Clears all four page actions, then re-adds at most two. Nothing is re-added when there is no
     * adapter, the adapter is empty, or user input is disabled.
     */
    public void updatePageActions() {
        int previousAction;
        int itemCount;
        int nextAction;
        ViewPager2 viewPager2 = (ViewPager2) this.dataOwner;
        ViewCompat.removeAccessibilityAction(viewPager2, android.R.id.accessibilityActionPageLeft);
        Z.i(0, viewPager2);
        ViewCompat.removeAccessibilityAction(viewPager2, android.R.id.accessibilityActionPageRight);
        Z.i(0, viewPager2);
        ViewCompat.removeAccessibilityAction(viewPager2, android.R.id.accessibilityActionPageUp);
        Z.i(0, viewPager2);
        ViewCompat.removeAccessibilityAction(viewPager2, android.R.id.accessibilityActionPageDown);
        Z.i(0, viewPager2);
        if (viewPager2.getAdapter() != null && (itemCount = viewPager2.getAdapter().getItemCount()) != 0 && viewPager2.isUserInputEnabled()) {
            // With any orientation other than 0, next maps to page down and previous to page up.
            // With orientation 0, they map to left and right according to layout direction.
            if (viewPager2.getOrientation() != 0) {
                // Next is offered only before the last item. With 5 items, the current item 4 gets
                // no next action, and item 0 gets no previous action.
                if (viewPager2.getCurrentItem() < itemCount - 1) {
                    ViewCompat.replaceAccessibilityAction(viewPager2, new AccessibilityAction(android.R.id.accessibilityActionPageDown, null), null, (NextPageCommand) this.callbackHolder);
                }
                if (viewPager2.getCurrentItem() > 0) {
                    ViewCompat.replaceAccessibilityAction(viewPager2, new AccessibilityAction(android.R.id.accessibilityActionPageUp, null), null, (PreviousPageCommand) this.anchorView);
                    return;
                }
                return;
            }
            // In a right-to-left layout, next becomes page left and previous becomes page right.
            boolean rtl = viewPager2.getLayoutDirection() == 1;
            if (rtl) {
                nextAction = android.R.id.accessibilityActionPageLeft;
            } else {
                nextAction = android.R.id.accessibilityActionPageRight;
            }
            if (rtl) {
                previousAction = android.R.id.accessibilityActionPageRight;
            } else {
                previousAction = android.R.id.accessibilityActionPageLeft;
            }
            if (viewPager2.getCurrentItem() < itemCount - 1) {
                ViewCompat.replaceAccessibilityAction(viewPager2, new AccessibilityAction(nextAction, null), null, (NextPageCommand) this.callbackHolder);
            }
            if (viewPager2.getCurrentItem() > 0) {
                ViewCompat.replaceAccessibilityAction(viewPager2, new AccessibilityAction(previousAction, null), null, (PreviousPageCommand) this.anchorView);
            }
        }
    }

    /**
     * Leaves all four fields null, so they must be assigned directly before any method is used.
     */
    public ActionModeHolder() {
    }
}
