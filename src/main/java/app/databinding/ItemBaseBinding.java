/*
 * Abstract base for a list screen binding: it holds a placeholder image, two icons, a content
 * RelativeLayout, a title, a progress bar, a RecyclerView and the included toolbar binding, plus
 * two Boolean variables. Subclasses store the variables through setChecked and setExpanded. In
 * ItemSelectionBinding, checked drives contentLayout visibility and expanded drives progressBar
 * visibility.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemBaseBinding extends Y.f_2 {
    /**
     * Boxed Boolean, so null is allowed; ItemSelectionBinding's safeUnbox turns null into false.
     */
    public Boolean checked;
    public Boolean expanded;
    public final ImageView primaryIcon;
    public final ImageView secondaryIcon;
    public final RelativeLayout contentLayout;
    public final TextView titleText;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final ImageTextRowBinding includedToolbar;
    public final ImageView iconView;

    public ItemBaseBinding(DataBindingComponent component, View root, ImageView primaryIcon, ImageView secondaryIcon, RelativeLayout rlPhoto, TextView tvTitle, ProgressBar fullProgress, RecyclerView recyclerView, ImageTextRowBinding includedToolbar, ImageView imgVPlaceholder) {
        super(component, root, 1);
        this.primaryIcon = primaryIcon;
        this.secondaryIcon = secondaryIcon;
        this.contentLayout = rlPhoto;
        this.titleText = tvTitle;
        this.progressBar = fullProgress;
        this.recyclerView = recyclerView;
        this.includedToolbar = includedToolbar;
        this.iconView = imgVPlaceholder;
    }

    /**
     * Implementations store the value, flag their own dirty bit and request a rebind.
     */
    public abstract void setChecked(Boolean aBoolean);
    public abstract void setExpanded(Boolean aBoolean);
}
