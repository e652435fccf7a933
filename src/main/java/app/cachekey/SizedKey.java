/*
 * A Glide cache key that pairs another key with an int size, so one source cached at several sizes
 * gets distinct entries.
 */
package app.cachekey;

import com.bumptech.glide.util.Util;
import com.bumptech.glide.load.Key;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class SizedKey implements Key {
    public final int size;
    public final Key key;

    public SizedKey(int size, Key key) {
        this.size = size;
        this.key = key;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        key.updateDiskCacheKey(messageDigest);
        // The size is appended after the wrapped key's bytes. For example, size 256 adds the bytes
        // 00 00 01 00.
        messageDigest.update(ByteBuffer.allocate(4).putInt(size).array());
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal = false;

        if (obj instanceof SizedKey) {
            SizedKey other = (SizedKey) obj;
            equal = this.size == other.size && key.equals(other.key);
        }

        return equal;
    }

    @Override
    public final int hashCode() {
        return Util.hashCode(size, key.hashCode());
    }
}
