package androidx.appcompat.widget;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Stands in for PopupMenu's menu callback under its shrunk name: a chosen item is not consumed here.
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
        return false;
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
    }
}
