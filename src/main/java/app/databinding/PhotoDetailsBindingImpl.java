/*
 * Shows one PhotoDetails item as a thumbnail and a name. The public constructor asks Y.f_2.K for
 * three slots from the root. The private one stores the views, clears their tags, calls N, and
 * then calls I, which sets 0x4 and calls L. When bit 0x1 or 0x4 is set, E reads the path and name
 * and passes them to ImageLoader.loadImage and u6.l.s.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails;

import app.gallery2.ImageLoader;

public final class PhotoDetailsBindingImpl extends Y.f_2  {

	@NonNull
	public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
	@NonNull
	public final android.widget.ImageView thumbnail;
	@NonNull
	public final android.widget.TextView nameText;

	/**
	 * Assigning this field directly sets no dirty bit in the code shown. E reads it only when its
	 * mask matches.
	 */
	@Nullable
	public PhotoDetails photoDetails;

	@NonNull
	public long mDirtyFlags = -1;

	public static final int FLAG_NONE = 0x00000000;
	public PhotoDetailsBindingImpl(@NonNull android.view.View rootView) {
		// Passes null where other bindings pass sViewsWithIds. Only slots 0, 1 and 2 are used.
		this(rootView, Y.f_2.K(rootView, 3, null, null));
	}
	private PhotoDetailsBindingImpl(android.view.View root, Object[] bindings) {
		super(null, root, 0
			);
		this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.thumbnail = (android.widget.ImageView) bindings[1];
		// Tags are cleared on the root, thumbnail and name views after each is read from the
		// array.
		this.mboundView0.setTag(null);
		this.thumbnail.setTag(null);
		this.nameText = (android.widget.TextView) bindings[2];
		this.nameText.setTag(null);
		N(root);
		I();
	}

	@Override
	public final void E() {
		// The copy and the reset happen under one lock, so a change marked during the view update
		// waits for the next pass.
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
			java.lang.String photoDetailsName = null;
			java.lang.String photoDetailsPath = null;
			com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails photoDetails = this.photoDetails;

		// Mask 0x5 covers bit 0x1 and I's bit 0x4. Right after construction, 0x4 & 0x5 = 0x4, so
		// both views are filled.
		if ((dirtyFlags & 0x5L) != 0) {



				// When photoDetails is null, path and name stay null and are still passed on
				// below.
				if (photoDetails != null) {
					// read photoDetails.path
					photoDetailsPath = photoDetails.getPath();
					// read photoDetails.name
					photoDetailsName = photoDetails.getName();
				}
		}
		// The same mask guards the writes, so the views are touched only in a pass that read the
		// values.
		if ((dirtyFlags & 0x5L) != 0) {

			ImageLoader.loadImage(this.thumbnail, photoDetailsPath);
			u6.l.s(this.nameText, photoDetailsName);
		}
	}
	@Override
	public final boolean H() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
	@Override
	public final void I() {
		synchronized(this) {
				mDirtyFlags = 0x4L;
		}
		L();
	}
}
