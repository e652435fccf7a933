/*
 * Abstract base holding a progress screen's container, progress view and toolbar part, with one
 * constructor for each of the two layout shapes it serves.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ProgressBinding extends Y.f_2 {
    public final ViewGroup layFull;
    public final View pb;
    /**
     * Typed as Object so either constructor can store its argument; FabProgressBinding casts it
     * back to ImageTextRowBinding before using it.
     */
    public final Object toolbarLay;

    public ProgressBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, RelativeLayout layFull, ProgressBar pb, ImageTextRowBinding toolbarLay) {
        super(_bindingComponent, _root, 1);
        this.layFull = layFull;
        this.pb = pb;
        this.toolbarLay = toolbarLay;
    }

    public ProgressBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, ConstraintLayout clParent, View pb, View toolbarLay) {
        super(_bindingComponent, _root, 0);
        // layFull is declared as a ViewGroup, so it can take either the RelativeLayout of the
        // first constructor or the ConstraintLayout of this one.
        this.layFull = clParent;
        this.pb = pb;
        this.toolbarLay = toolbarLay;
    }
}
