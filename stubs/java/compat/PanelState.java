package compat;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Stands in for AppCompatDelegateImpl.PanelFeatureState (package-private in appcompat): a window
 * panel's feature id and menu.
 */
public class PanelState {
    public int featureId;
    public MenuBuilder menu;

    public PanelState(int featureId) {
        this.featureId = featureId;
    }
}
