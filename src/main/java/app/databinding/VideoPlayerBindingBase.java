/*
 * Abstract base that stores a player view, two linear layouts and an included toolbar row binding
 * for a video player screen, passing 1 as the third super argument where the photo bases pass 0.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.exoplayer2.ui.PlayerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class VideoPlayerBindingBase extends Y.f_2 {

    public final PlayerView playerView;

    public final LinearLayout layoutControls;

    public final LinearLayout layoutBottom;

    public VideoPlayerBindingBase(DataBindingComponent bindingComponent, View root, PlayerView playerView, LinearLayout layoutControls, LinearLayout layoutBottom, ImageTextRowBinding toolbarBinding) {
        super(bindingComponent, root, 1);
        this.playerView = playerView;
        this.layoutControls = layoutControls;
        this.layoutBottom = layoutBottom;
        this.toolbarBinding = toolbarBinding;
    }

    /**
     * Declared after the constructor but final, so it is assigned exactly once there.
     */
    public final ImageTextRowBinding toolbarBinding;
}
