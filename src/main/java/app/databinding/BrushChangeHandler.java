package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

/**
 * Security question screen: the root layout, the separator and the pro row.
 */
public abstract class BrushChangeHandler extends Y.f_2 {

    public final ConstraintLayout rootLayout;
    public final View separator;
    public final View proLayout;

    public BrushChangeHandler(DataBindingComponent bindingComponent, View root, ConstraintLayout rootLayout, View separator, View proLayout) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.separator = separator;
        this.proLayout = proLayout;
    }
}
