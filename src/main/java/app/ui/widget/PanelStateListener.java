/*
 * Callbacks for panel state changes, each given the panel's slideable view.
 */
package app.ui.widget;

import android.view.View;

public interface PanelStateListener {
    void onPanelAnchored(View panelView);

    void onPanelCollapsed(View panelView);

    void onPanelExpanded(View panelView);

    void onPanelShown(View panelView);
}
