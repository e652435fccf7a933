/*
 * A GridLayoutManager that turns off predictive item animations and offers an XML-inflation
 * constructor and a span-count constructor.
 */
package com.bramerel.gallery.secret.album.video.status.maker.utils.decorator;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

public class LinearLayoutManagerWrapper extends GridLayoutManager {
    /**
     * Returning false makes RecyclerView skip the predictive pre-layout pass during item
     * animations.
     */
    @Override
    public final boolean supportsPredictiveItemAnimations() {
        return false;
    }

    public LinearLayoutManagerWrapper(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
    }

    public LinearLayoutManagerWrapper(int i) {
        super(null, i);
    }
}
