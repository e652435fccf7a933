/*
 * Abstract base for a photo item. It holds a thumbnail ImageView plus two nullable fields, a
 * BindingViewHolder handler and a PhotoDetails item, for subclasses to read.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails;

import view.binding.BindingViewHolder;

public abstract class PhotoItemBinding extends Y.f_2 {

	public static final int FLAG_NONE = 0x00000000;

	/**
	 * Null until a caller assigns it, and nothing in this class reads it.
	 */
	@Nullable
	public BindingViewHolder photoHandler;
	@Nullable
	public PhotoDetails photoDetails;



	@NonNull
	public final android.widget.ImageView thumbnail;

	public PhotoItemBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root, android.widget.ImageView thumbnail) {
		// Passes 0, like the other bindings here that hold no child binding.
		super(bindingComponent, root, 0);

		this.thumbnail = thumbnail;

	}
}
