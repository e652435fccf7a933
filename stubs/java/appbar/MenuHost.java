package appbar;

import android.view.Menu;
import android.view.Window;

/**
 * Stand-in for appcompat's ToolbarActionBar as its menu-rebuild task reads it (the library keeps
 * these members private): the panel menu (v) and the window callback that fills it (b). The app's
 * theme has no action bar, so nothing builds one.
 */
public abstract class MenuHost {
    public Window.Callback b;

    public abstract Menu v();
}
