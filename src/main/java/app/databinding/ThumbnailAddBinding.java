/*
 * Binds an add tile. Every pass hides the overlay and asks Glide to load a null model into the
 * thumbnail with BaseMediaAdapter.glideOptions and a placeholder drawable. A pass that follows
 * invalidateAll also attaches a ClickListener with id 1 to the container, whose clicks reach
 * onClick.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.callback.ClickListener;
import app.callback.OnClickHandler;
import app.gallery.video.BaseMediaAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public final class ThumbnailAddBinding extends Y.f_2 implements OnClickHandler {

    public final ClickListener clickListener;
    /**
     * Starts with all bits set; invalidateAll in the constructor replaces the value with 16.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final ConstraintLayout overlayLayout;
    @NonNull
    public final ImageView thumbnail;

    public ThumbnailAddBinding(View rootView) {
        this(rootView, mapBindings(null, rootView, 3, null, null));
    }

    private ThumbnailAddBinding(View rootView, Object[] views) {
        super(null, rootView, 0);
        this.thumbnail = (ImageView) views[1];
        this.containerLayout = (ConstraintLayout) views[0];
        this.thumbnail.setTag(null);
        this.overlayLayout = (ConstraintLayout) views[2];
        this.overlayLayout.setTag(null);
        this.containerLayout.setTag(null);
        setRootTag(rootView);
        // Assigned before invalidateAll so that this final field is already set whenever
        // executeBindings attaches it.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long mask;
        synchronized (this) {
            mask = dirtyFlags;
            dirtyFlags = 0L;
        }
        int overlayVisibility = 0;
        // 0x11 means bit 1 or bit 16; after invalidateAll the mask is 16, and 16 & 0x11 = 16, so
        // the overlay is set to GONE, and no path in this class makes it visible.
        if ((mask & 0x11L) != 0L) {
            if ((mask & 0x11L) != 0L) {
                mask |= 32L;
            }
            overlayVisibility = View.GONE;
        }
        if ((mask & 0x11L) != 0L) {
            ImageView imageView = this.thumbnail;
            ((RequestBuilder) Glide.with(imageView.getContext()).load((String) null)
                    .apply(BaseMediaAdapter.glideOptions).placeholder(2131231591))
                    .into(imageView);
            this.overlayLayout.setVisibility(overlayVisibility);
        }
        // Only bit 16, which invalidateAll sets, attaches the listener, so a pass triggered by bit
        // 1 alone leaves the click handling unchanged.
        if ((mask & 0x10L) != 0L) {
            this.containerLayout.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 16L;
        }
        requestRebind();
    }

    /**
     * Taps on the container arrive here with viewId 1, and the method body does nothing with them.
     */
    @Override
    public final void onClick(int viewId, View view) {
    }
}
