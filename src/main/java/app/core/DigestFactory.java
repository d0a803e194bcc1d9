/*
 * Supplies pool entries for DigestCache, each a DigestHolder around a new SHA-256 MessageDigest. A
 * missing algorithm is rethrown unchecked because create declares no checked exceptions.
 */
package app.core;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class DigestFactory implements FactoryPools.Creator2 {
    @Override
    public final Object create() {
        try {
            return new DigestCache.DigestHolder(MessageDigest.getInstance("SHA-256"));
        } catch (final NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
}
