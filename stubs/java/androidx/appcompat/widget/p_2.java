package androidx.appcompat.widget;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

import app.photo.task.ActionModeHolder;

/**
 * Stands in for PopupMenu's menu callback under its shrunk name (kind 3: the popup built by
 * ActionModeHolder): a chosen item goes to the popup's item listener, its dataOwner, as PopupMenu
 * hands it to its OnMenuItemClickListener.
 */
public class p_2 implements MenuBuilder.Callback {
    public final Object owner;
    public final int kind;

    public p_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        Object listener = ((ActionModeHolder) owner).dataOwner;
        return listener != null && ((PopupMenu.OnMenuItemClickListener) listener).onMenuItemClick(item);
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
    }
}
