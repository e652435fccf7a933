/*
 * Abstract base for a photo-detail binding that holds the root ConstraintLayout and a mutable
 * PhotoDetails field for subclasses to bind, passing NO_ID (zero) as the third super argument.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class PhotoDetailBindingBase extends Y.f_2 {
    public static final int NO_ID = 0;

    public final ConstraintLayout layoutRoot;

    /**
     * Public and never set here, so it stays null until a caller assigns it.
     */
    public PhotoDetails details;

    public PhotoDetailBindingBase(DataBindingComponent bindingComponent, View root, ConstraintLayout layoutRoot) {
        super(bindingComponent, root, NO_ID);
        this.layoutRoot = layoutRoot;
    }
}
