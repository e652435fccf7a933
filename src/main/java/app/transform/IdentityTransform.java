package app.transform;

import F1.m_2;

import I1.B_2;

import android.content.Context;

import java.security.MessageDigest;

/**
 * Shared instance; the class has no fields, so one object serves every caller.
 */
public final class IdentityTransform implements m_2 {
    public static final IdentityTransform INSTANCE = new IdentityTransform();

    // Hands the resource back unchanged.
    @Override
    public final B_2 a(Context context, B_2 resource, int i, int i2) {
        return resource;
    }

    // Contributes nothing to the cache key.
    @Override
    public final void b(MessageDigest messageDigest) {
    }
}
