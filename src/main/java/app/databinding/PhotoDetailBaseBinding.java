/*
 * Abstract base for a photo detail item: it holds a public PhotoDetails variable and the root
 * ConstraintLayout, and passes 0 as the third superclass argument. PhotoDetailBinding fills
 * rootLayout from slot 0 of K's result and reads photo in executeBindings.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails;

public abstract class PhotoDetailBaseBinding extends Y.f_2 {
    public static final int defaultFlag;

    static {
        defaultFlag = 0;
    }


    public PhotoDetailBaseBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout rootView) {
        super(bindingComponent, root, 0);
        rootLayout = rootView;
    }


    public PhotoDetails photo;
    public final ConstraintLayout rootLayout;

}
