/*
 * Binds a layout with an animation view, an inner container and an included toolbar, and drives
 * the visibility of two views from the playing and looping Boolean values. Each setter stores its
 * value, sets its own dirty bit (2 for playing, 4 for looping), then calls w() and L(). E()
 * snapshots and clears the bits, updates only the views whose own bit or the full-refresh bit 8 is
 * set, and ends by calling the toolbar binding's F(). I() sets bit 8 and resets the toolbar, and
 * H() also reports the toolbar's pending state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieListBinding extends LottieRowBinding {
    public static final I1.f_2 INCLUDES = new I1.f_2(9);
    public static final SparseIntArray VIEW_ID_MAP;
    public long dirtyFlags = -1L;
    /**
     * The inner container taken from bindings[2], distinct from the root View given to the
     * constructor; its visibility follows playing.
     */
    public final ConstraintLayout root;

    public LottieListBinding(View root) {
        this(root, Y.f_2.K(root, 9, INCLUDES, VIEW_ID_MAP));
    }

    private LottieListBinding(View root, Object[] bindings) {
        super(null, root, (ImageView) bindings[5], (LottieAnimationView) bindings[1], (RecyclerView) bindings[7], (ImageView) bindings[4], (ImageTextRowBinding) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[2];
        this.root = constraintLayout;
        constraintLayout.setTag(null);
        this.animation.setTag(null);
        // the included toolbar binding points back at this one
        Y.f_2 viewDataBinding = this.header;
        if (viewDataBinding != null) {
            setContainedBinding(viewDataBinding);
        }
        N(root);
        I();
    }

    static {
        INCLUDES.F(new String[]{"toolbar_back"}, new int[]{3}, new int[]{2131558784});
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(2131363021, 4);
        VIEW_ID_MAP.put(2131362265, 5);
        VIEW_ID_MAP.put(2131362855, 6);
        VIEW_ID_MAP.put(2131363007, 7);
        VIEW_ID_MAP.put(2131362557, 8);
    }

    @Override
    public final void setPlaying(Boolean _state) {
        this.playing = _state;
        synchronized (this) {
            // E() checks bit 2, together with bit 8, before it touches root, so a change to
            // playing leaves the animation view alone.
            this.dirtyFlags |= 2;
        }
        w();
        L();
    }

    @Override
    public final void setLooping(Boolean _state) {
        this.looping = _state;
        synchronized (this) {
            // Bit 4 sends the change to the animation view only; for example, flags of 4 give 4 &
            // 10 = 0 and 4 & 12 = 4 in E().
            this.dirtyFlags |= 4;
        }
        w();
        L();
    }

    @Override
    public final void E() {
        long j;
        int startOffset;
        int endOffset = 0;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Both values are read after the snapshot, so a setter that runs later still leaves its
        // bit set for the next pass.
        Boolean playing = this.playing;
        Boolean looping = this.looping;
        if ((j & 10) != 0) {
            boolean playingValue = Y.f_2.M(playing);
            if ((j & 10) != 0) {
                if (playingValue) {
                    j |= 32;
                } else {
                    j |= 16;
                }
            }
            // root is shown (0) when the static M call returns true for playing, and hidden (8)
            // otherwise.
            startOffset = playingValue ? 0 : 8;
        } else {
            startOffset = 0;
        }
        if ((j & 12) != 0) {
            boolean loopingValue = Y.f_2.M(looping);
            if ((j & 12) != 0) {
                if (loopingValue) {
                    j |= 128;
                } else {
                    j |= 64;
                }
            }
            // The animation view follows the same rule, applied to looping.
            endOffset = loopingValue ? 0 : 8;
        }
        if ((j & 10) != 0) {
            this.root.setVisibility(startOffset);
        }
        if ((j & 12) != 0) {
            this.animation.setVisibility(endOffset);
        }
        this.header.F();
    }

    @Override
    public final void I() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        // Resetting the included toolbar here as well makes a full refresh cover both bindings.
        this.header.I();
        L();
    }

    @Override
    public final boolean H() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.header.H();
    }
}
