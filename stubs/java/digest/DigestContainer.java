package digest;

import java.security.MessageDigest;

/**
 * Stands in for Glide's SafeKeyGenerator.PoolableDigestContainer: a pooled message digest.
 */
public final class DigestContainer {
    public final MessageDigest messageDigest;

    public DigestContainer(MessageDigest messageDigest) {
        this.messageDigest = messageDigest;
    }
}
