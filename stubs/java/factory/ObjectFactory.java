package factory;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import digest.DigestContainer;

/**
 * Stands in for a Glide FactoryPools.Factory under this name, told apart by kind: kind 21 makes a
 * SHA-256 digest container (the safe key generator's).
 */
public final class ObjectFactory {
    public final int kind;

    public ObjectFactory(int kind) {
        this.kind = kind;
    }

    public Object create() {
        if (kind == 21) {
            try {
                return new DigestContainer(MessageDigest.getInstance("SHA-256"));
            } catch (NoSuchAlgorithmException e) {
                throw new RuntimeException(e);
            }
        }
        throw new IllegalStateException("ObjectFactory kind " + kind);
    }
}
