package viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bramerel.gallery.secret.album.video.status.maker.revenue.natives.presentation.ui.AdNativeLargeView;

/**
 * View binding of two of MainActivity's views, told apart by the constructor: the selection bar
 * (copy, more, select all and the count of selected items) and the exit dialog (dialog_exit: the
 * ad-free layout, the ad layout with its (3)(2)(1) countdown, the native ad, cancel and exit).
 */
public final class DialogHolder implements ViewBinding {
    private final View rootView;

    // The selection bar.
    public ConstraintLayout container;
    public ImageView copyButton;
    public ImageView moreButton;
    public ImageView selectAllButton;
    public TextView countText;

    // The exit dialog.
    public LinearLayout doneLayout;
    public LinearLayout progressLayout;
    public TextView countView;
    public AdNativeLargeView nativeAdView;
    public TextView cancelText;
    /** The shimmer shown where the exit native ad loads (an app.photo.task.TaskHolder). */
    public Object shimmerBinding;
    public TextView exitText;

    public DialogHolder(ConstraintLayout container, ImageView copyButton, ImageView moreButton,
            ImageView selectAllButton, TextView countText, int kind) {
        this.rootView = container;
        this.container = container;
        this.copyButton = copyButton;
        this.moreButton = moreButton;
        this.selectAllButton = selectAllButton;
        this.countText = countText;
    }

    public DialogHolder(LinearLayout rootView, LinearLayout doneLayout, LinearLayout progressLayout,
            TextView countView, AdNativeLargeView nativeAdView, TextView cancelText, Object shimmerBinding,
            TextView exitText) {
        this.rootView = rootView;
        this.doneLayout = doneLayout;
        this.progressLayout = progressLayout;
        this.countView = countView;
        this.nativeAdView = nativeAdView;
        this.cancelText = cancelText;
        this.shimmerBinding = shimmerBinding;
        this.exitText = exitText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
