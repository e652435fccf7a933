/*
 * A Glide cache key built from a version number and a fixed image MIME type. Keys with different
 * versions are unequal and hash to different disk digests, so changing the version gives a
 * separate cache entry.
 */
package app.cachekey;

import com.bumptech.glide.load.Key;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class ImageVersionKey implements Key {
    public final String mimeType;
    public final long version;

    public ImageVersionKey(long version) {
        this.mimeType = "image/*";
        this.version = version;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // The 12-byte buffer holds the 8-byte version followed by a zero int. For version 5, the
        // digest gets seven zero bytes and 05, then four zero bytes.
        messageDigest.update(ByteBuffer.allocate(12).putLong(this.version).putInt(0).array());
        messageDigest.update(this.mimeType.getBytes(CHARSET));
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (ImageVersionKey.class != other.getClass()) {
            return false;
        } else {
            ImageVersionKey otherkey = (ImageVersionKey) other;
            if (this.version != otherkey.version) {
                return false;
            } else {
                return this.mimeType.equals(otherkey.mimeType);
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = this.mimeType.hashCode();
        // Folds the 64-bit version into an int by XOR of its high and low halves, the same way
        // Long.hashCode does.
        result = 31 * result + (int) (this.version ^ this.version >>> 32);
        return 31 * result + 0;
    }
}
