/*
 * Shared base for media grid cells. It stores the card, thumbnail, container, title and overlay
 * views that a subclass finds, and it carries the current PhotoDetails and VideoActionCallback,
 * which subclasses read when binding views and handling clicks. setPhoto is left to subclasses;
 * VideoItemBinding implements it by storing the details, marking them dirty and calling
 * requestRebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.hide.media.VideoActionCallback;

import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails;

public abstract class BaseMediaItemBinding extends Y.f_2 {

    public static final int DEFAULT_MODE = 0;

    @NonNull
    public final CardView cardView;
    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView titleView;

    @NonNull
    public final View rootOverlay;

    /**
     * Assigned through setPhoto. When it is null, the executeBindings methods shown bind a null
     * path and a null name instead of failing.
     */
    @Nullable
    public PhotoDetails details;
    /**
     * The click handlers in VaultPhotoItemBinding and VideoItemBinding do nothing while this is
     * null.
     */
    @Nullable
    public VideoActionCallback callback;

    public BaseMediaItemBinding(DataBindingComponent bindingComponent, View rootView, CardView cardView,
                                ImageView imageView, ConstraintLayout containerLayout, TextView titleView,
                                View rootOverlay) {
        super(bindingComponent, rootView, 0);
        this.cardView = cardView;
        this.imageView = imageView;
        this.containerLayout = containerLayout;
        this.titleView = titleView;
        this.rootOverlay = rootOverlay;
    }

    public abstract void setPhoto(@Nullable PhotoDetails details);
}
