/*
 * Saves a sliding panel's state by writing the enum name after the superclass state and reading it
 * back with valueOf.
 */
package app.ui.widget;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import creators.CreatorFactory;

public final class SlidingPanelSavedState extends View.BaseSavedState {

	public static final Creator<SlidingPanelSavedState> CREATOR = new CreatorFactory(6);

	public PanelState panelState;

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		super.writeToParcel(parcel, flags);
		// panelState must be set before saving, since a null value throws here, and valueOf throws
		// on a name that is not a PanelState.
		parcel.writeString(panelState.toString());
	}

	public SlidingPanelSavedState(Parcel parcel) {
		super(parcel);
		panelState = PanelState.valueOf(parcel.readString());
	}

	public SlidingPanelSavedState(Parcelable parcelable) {
		super(parcelable);
	}
}
