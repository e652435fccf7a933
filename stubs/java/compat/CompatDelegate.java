package compat;

import android.view.Menu;
import android.view.Window;

/**
 * Stands in for appcompat's AppCompatDelegateImpl as its menu presenter callbacks read it (the fields
 * and methods are package-private in the library): the window, its action bar and destroyed flags,
 * and the open panels.
 */
public class CompatDelegate {
    public Window window;
    public boolean hasActionBar;
    public boolean isDestroyed;
    public PanelState[] panels;

    public void callOnPanelClosed(int featureId, PanelState panel, Menu menu) {
        if (menu == null && panel != null) {
            menu = panel.menu;
        }
        if (!isDestroyed && window != null && window.getCallback() != null) {
            window.getCallback().onPanelClosed(featureId, menu);
        }
    }

    public void closePanel(PanelState panel, boolean doCallback) {
        if (doCallback) {
            callOnPanelClosed(panel.featureId, panel, null);
        }
        panel.menu = null;
    }
}
