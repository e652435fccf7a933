package key;

import java.security.MessageDigest;

/**
 * Stands in for Glide's Key: what a cache entry is keyed by; it adds itself to a digest.
 */
public interface CacheKey {
    void updateDigest(MessageDigest messageDigest);
}
