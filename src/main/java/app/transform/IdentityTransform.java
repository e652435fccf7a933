/*
 * Glide Transformation that performs no change, for places that need a transformation but should
 * leave the image as it is.
 */
package app.transform;

import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.Resource;

import android.content.Context;

import java.security.MessageDigest;

public final class IdentityTransform implements Transformation {
    /**
     * It holds no state, so this one shared instance can serve every caller.
     */
    public static final IdentityTransform INSTANCE = new IdentityTransform();

    // Hands the resource back unchanged.
    @Override
    public final Resource transform(Context context, Resource resource, int i, int i2) {
        return resource;
    }

    // Contributes nothing to the cache key.
    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
    }
}
