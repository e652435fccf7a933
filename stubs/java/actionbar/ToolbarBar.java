package actionbar;

import android.view.Window;

import androidx.appcompat.widget.Toolbar;

/**
 * Stands in for appcompat's ToolbarActionBar as its menu callback reads it (the fields are private
 * in the library): the window callback and the decor toolbar's Toolbar.
 */
public class ToolbarBar {
    public Window.Callback windowCallback;
    public final Decor decorToolbar = new Decor();

    /** The toolbar wrapper (DecorToolbar) and the Toolbar it wraps. */
    public static final class Decor {
        public Toolbar toolbar;
    }
}
