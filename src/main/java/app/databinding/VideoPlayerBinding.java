/*
 * Binding for a video player screen whose only bound content is an included toolbar row. It tracks
 * its own dirty flag and forwards execute, pending check and invalidate to toolbarBinding. Static
 * tables built once register one include and five view ids in a seven-slot layout.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.exoplayer2.ui.PlayerView;

import androidx.databinding.DataBindingComponent;
import Y.f_2.IncludedLayouts;

public final class VideoPlayerBinding extends VideoPlayerBindingBase {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        IncludedLayouts includes = new IncludedLayouts(7);
        sIncludes = includes;
        includes.setIncludes(0, new String[]{"toolbar_back"}, new int[]{1}, new int[]{2131558784});

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362538, 2);
        sViewsWithIds.put(2131362044, 3);
        sViewsWithIds.put(2131362713, 4);
        sViewsWithIds.put(2131362712, 5);
        sViewsWithIds.put(2131362711, 6);
    }

    /**
     * Arguments pass through in order, so the parameter named layoutBottom is stored by the base
     * as layoutControls and layoutControl as layoutBottom.
     */
    public VideoPlayerBinding(DataBindingComponent bindingComponent, View root, PlayerView fullscreenPlayerView, LinearLayout layoutBottom, LinearLayout layoutControl, ImageTextRowBinding toolbarBinding) {
        super(bindingComponent, root, fullscreenPlayerView, layoutBottom, layoutControl, toolbarBinding);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // Flags are cleared before the child runs, so a flag set during the child run survives to
        // the next pass.
        executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // True when the child has pending work even if this binding's own flags are zero.
        return this.toolbarBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2 is the only flag value this class uses.
            mDirtyFlags = 2;
        }
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }
}
