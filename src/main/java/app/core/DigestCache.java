/*
 * Computes SHA-256 hex strings for DigestUpdatable keys and memoizes them in a shared LRU cache.
 * digest checks the cache under its lock. On a miss it borrows a DigestHolder from a pool filled
 * by DigestFactory, lets the key feed its bytes into that holder's MessageDigest, and hex-encodes
 * the result through a shared char buffer. The holder always returns to the pool in the finally
 * block, and the string is put back into the cache on hits as well as misses.
 */
package app.core;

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

                // 转为16进制字符串
                char[] hexChars = CollectionUtil.hexBuffer;
                // The hex buffer is a static shared by all callers, so it stays locked while it is
                // filled and copied into the new String.
                synchronized (hexChars) {
                    for (int i = 0; i < digestBytes.length; i++) {
                        int v = digestBytes[i] & 0xFF;
                        hexChars[i * 2] = CollectionUtil.hexDigits[v >>> 4];
                        hexChars[i * 2 + 1] = CollectionUtil.hexDigits[v & 0x0F];
                    }
                    cachedDigest = new String(hexChars);
                }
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
