/*
 * Abstract base for a selectable photo screen. It holds thirteen views and the included toolbar
 * binding, plus a nullable Boolean selected and a primitive enabled. Subclasses write the
 * variables through setSelected and setEnabled. In PhotoItemSelectableBinding, selected drives
 * contentLayout visibility and enabled drives progressBar visibility, and the other views are only
 * held for outside code.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PhotoItemBaseBinding extends Y.f_2 {
    /**
     * Nullable; PhotoItemSelectableBinding's safeUnbox treats null as false.
     */
    public Boolean selected;
    /**
     * Primitive, so it is false until setEnabled is called.
     */
    public boolean enabled;
    public final ImageView thumbnail;
    public final LinearLayout infoContainer;
    public final ImageView actionIcon;
    public final ImageView checkIcon;
    public final ImageView menuIcon;
    public final ImageView deleteIcon;
    public final ImageView shareIcon;
    public final RelativeLayout contentLayout;
    public final TextView titleText;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final ImageTextRowBinding includedToolbar;
    public final TextView subtitleText;
    public final ImageView iconView;

    public PhotoItemBaseBinding(
            DataBindingComponent bindingComponent, View root, ImageView thumbnail,
            LinearLayout infoContainer, ImageView actionIcon, ImageView checkIcon,
            ImageView menuIcon, ImageView deleteIcon, ImageView shareIcon,
            RelativeLayout contentLayout, TextView titleText, ProgressBar progressBar,
            RecyclerView recyclerView, ImageTextRowBinding includedToolbar,
            TextView subtitleText, ImageView iconView) {
        // The third superclass argument is 1 here.
        super(bindingComponent, root, 1);
        this.thumbnail = thumbnail;
        this.infoContainer = infoContainer;
        this.actionIcon = actionIcon;
        this.checkIcon = checkIcon;
        this.menuIcon = menuIcon;
        this.deleteIcon = deleteIcon;
        this.shareIcon = shareIcon;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.includedToolbar = includedToolbar;
        this.subtitleText = subtitleText;
        this.iconView = iconView;
    }

    public abstract void setSelected(Boolean selected);
    public abstract void setEnabled(boolean enabled);
}
