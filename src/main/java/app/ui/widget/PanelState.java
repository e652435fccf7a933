/*
 * Resting states the drag callback records once a panel drag settles.
 */
package app.ui.widget;

public enum PanelState {

	EXPANDED,

	COLLAPSED,

	ANCHORED
}
