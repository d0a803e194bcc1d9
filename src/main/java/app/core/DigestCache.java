/*
 * Computes SHA-256 hex strings for DigestUpdatable keys and memoizes them in a shared LRU cache.
 * digest checks the cache under its lock. On a miss it borrows a DigestHolder from a pool filled
 * by DigestFactory, lets the key feed its bytes into that holder's MessageDigest, and hex-encodes
 * the result through a shared char buffer. The holder always returns to the pool in the finally
 * block, and the string is put back into the cache on hits as well as misses.
 */
package app.core;

import com.bumptech.glide.util.Util;
import java.security.MessageDigest;

public final class DigestCache {
    /**
     * Keyed by the DigestUpdatable object itself, so lookups depend on its equals and hashCode.
     * Every get and put locks on this cache because callers share it.
     */
    public final LruCache4<DigestUpdatable, String> cache = new LruCache4<>(1000L);

    public final FactoryPools.PoolImpl digestPool = FactoryPools.newPool(10, new DigestFactory());

    public static final class DigestHolder implements FactoryPools.Poolable {

        public final StateHolder.Default buffer = new StateHolder.Default();
        public final MessageDigest messageDigest;

        public DigestHolder(MessageDigest messageDigest) {
            this.messageDigest = messageDigest;
        }

        @Override
        public StateHolder.Default getStateHolder() {
            return buffer;
        }
    }

    public String digest(DigestUpdatable version) {
        String cachedDigest;
        synchronized (cache) {
            cachedDigest = cache.get(version);
        }
        if (cachedDigest == null) {
            DigestHolder holder = (DigestHolder) digestPool.acquire();
            try {
                version.updateDigest(holder.messageDigest);
                // MessageDigest.digest() also resets the digest, so the pooled holder starts clean
                // for its next borrower.
                byte[] digestBytes = holder.messageDigest.digest();

                // 转为16进制字符串: Util fills its shared hex buffer under a lock and copies it
                // into the new String.
                cachedDigest = Util.sha256BytesToHex(digestBytes);
            } finally {
                digestPool.release(holder);
            }
        }
        synchronized (cache) {
            cache.put(version, cachedDigest);
        }

        return cachedDigest;
    }
}
