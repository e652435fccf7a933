/*
 * Abstract base for a row with a thumbnail, an animation view, a RecyclerView, an icon and an
 * included ImageTextRowBinding header. It also declares two nullable Boolean properties, looping
 * and playing, whose setters are left to subclasses. Nothing in this class reads those two fields.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class LottieRowBinding extends Y.f_2 {

	/**
	 * How a null value is handled is up to the subclass.
	 */
	public abstract void setLooping(@Nullable Boolean looping);

	@Nullable
	public Boolean looping;

	public abstract void setPlaying(@Nullable Boolean playing);

	@Nullable
	public Boolean playing;



	@NonNull
	public final com.airbnb.lottie.LottieAnimationView animation;
	@NonNull
	public final ImageTextRowBinding header;

	@NonNull
	public final androidx.recyclerview.widget.RecyclerView recycler;
	@NonNull
	public final android.widget.ImageView icon;
	@NonNull
	public final android.widget.ImageView thumbnail;

	public LottieRowBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root, android.widget.ImageView thumbnail, com.airbnb.lottie.LottieAnimationView animation, androidx.recyclerview.widget.RecyclerView recycler, android.widget.ImageView icon, ImageTextRowBinding header) {
		// Passes 1 for the single included header, like the other bindings here with one header.
		super(bindingComponent, root, 1);

		this.thumbnail = thumbnail;

		this.animation = animation;

		this.recycler = recycler;

		this.icon = icon;

		this.header = header;

	}
}
