package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide's RequestManager under the shrunk name its callers use: q is its decode-as-bitmap options
 * and c its lifecycle, whose a(listener) adds a listener (TaskRunnable's kind 23 adds the manager
 * itself, as the manager's own add-self-to-lifecycle runnable does).
 */
public class i_2 extends RequestManager {
    public static final RequestOptions q = RequestOptions.decodeTypeOf(Bitmap.class).lock();

    public final LifecycleRef c = new LifecycleRef(lifecycle);

    public i_2(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    public static final class LifecycleRef {
        public final Lifecycle lifecycle;

        LifecycleRef(Lifecycle lifecycle) {
            this.lifecycle = lifecycle;
        }

        public void a(LifecycleListener listener) {
            lifecycle.addListener(listener);
        }
    }
}
