/*
 * A Glide cache key wrapping any non-null object. Equality and hashing delegate to that object,
 * and the disk digest uses its toString bytes.
 */
package app.cachekey;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

public final class ObjectKey implements Key {
    public final Object value;

    public ObjectKey(Object object) {
        // Null is rejected here, so later uses of value need no null checks.
        Preconditions.checkNotNull(object, "Argument must not be null");
        this.value = object;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // Two unequal objects with the same toString text produce the same disk digest.
        messageDigest.update(this.value.toString().getBytes(CHARSET));
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey)o;
            return this.value.equals(other.value);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "ObjectKey{object=" + this.value + "}";
    }
}
