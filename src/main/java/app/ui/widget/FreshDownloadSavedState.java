/*
 * Saved state for a download view, parcelled as one int for mode, then two floats, two ints and
 * two floats. The Parcel constructor must read fields in exactly the order writeToParcel writes
 * them. Mode is stored as an index from IntArrayFactory rather than as its value, with -1 standing
 * for mode 0.
 */
package app.ui.widget;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import creators.CreatorFactory;
import enums.IntArrayFactory;

public final class FreshDownloadSavedState extends AbsSavedState {

	public static final Creator<FreshDownloadSavedState> CREATOR = new CreatorFactory(5);

	public int segmentCount;

	public float offsetX;

	public float offsetY;

	public int mode;

	public float progressStart;

	public float progressEnd;

	public int selectedIndex;

	public FreshDownloadSavedState(Parcelable parcelable) {
		super(parcelable);
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel parcel, int i) {
		super.writeToParcel(parcel, i);
		// Mode 0 is written as -1; any other mode is written as the index IntArrayFactory.indexOf
		// gives it.
		parcel.writeInt(mode == 0 ? -1 : IntArrayFactory.indexOf(mode));
		parcel.writeFloat(offsetX);
		parcel.writeFloat(offsetY);
		parcel.writeInt(segmentCount);
		parcel.writeInt(selectedIndex);
		parcel.writeFloat(progressStart);
		parcel.writeFloat(progressEnd);
	}

	public FreshDownloadSavedState(Parcel parcel) {
		super(parcel);
		int index = parcel.readInt();
		// -1 restores mode 0; any other index is looked up in the array valuesFor(4) returns, so
		// it must lie inside that array.
		int value = index == -1 ? 0 : IntArrayFactory.valuesFor(4)[index];

		mode = value;
		offsetX = parcel.readFloat();
		offsetY = parcel.readFloat();
		segmentCount = parcel.readInt();
		selectedIndex = parcel.readInt();
		progressStart = parcel.readFloat();
		progressEnd = parcel.readFloat();
	}
}
