/*
 * Holds a cache built with a size limit of 500, and a key wrapper whose equality and hash come
 * only from its wrapped key, plus one shared static pool of wrappers.
 */
package app.core;

import com.bumptech.glide.util.Util;
import java.util.ArrayDeque;

public final class BoundedCache<A, B> {
    public final com.bumptech.glide.util.LruCache<PooledKey<A>, B> cache = new com.bumptech.glide.util.LruCache<>(500);

    public static final class PooledKey<A> {
        public static final ArrayDeque<PooledKey<?>> pool;
        public A key;

        static {
            // Glide's Util makes the pool: an ArrayDeque of initial capacity 0.
            pool = (ArrayDeque<PooledKey<?>>) Util.<PooledKey<?>>createQueue(0);
        }

        /**
         * The key must be set and non-null before a wrapper is compared or hashed.
         */
        @Override
        public final boolean equals(Object obj) {
            return (obj instanceof PooledKey) && this.key.equals(((PooledKey) obj).key);
        }

        @Override
        public final int hashCode() {
            return this.key.hashCode();
        }
    }
}
