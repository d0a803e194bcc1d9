/*
 * Pairs a TimedCache with a shared pool of reusable PooledKey wrappers. PooledKey.obtain takes a
 * wrapper from the pool under the pool's lock, or allocates a new one when the pool is empty, then
 * sets its key. equals and hashCode delegate to the wrapped key, so both throw
 * NullPointerException when that key is null.
 */
package app.core;

import com.bumptech.glide.util.LruCache;

import java.util.ArrayDeque;

public final class KeyedLruCache<A, B> {
    public final LruCache lruCache = new LruCache(500L);

    public static final class PooledKey<A> {
        public static final ArrayDeque<PooledKey<?>> pool = new ArrayDeque(0);
        public A key;

        public static <A> PooledKey<A> obtain(A key) {

            ArrayDeque<PooledKey<?>> arrayDeque = pool;

            PooledKey k;
            // The lock covers only the poll; the key is assigned afterwards, on an object that no
            // other caller now holds.
            synchronized (arrayDeque) {
                k = (PooledKey) arrayDeque.poll();
            }

            if (k == null) {
                k = new PooledKey();
            }

            k.key = key;
            return k;
        }

        @Override
        public final boolean equals(Object o) {
            if (o instanceof PooledKey) {
                PooledKey<A> other = (PooledKey) o;
                return this.key.equals(other.key);
            } else {
                return false;
            }
        }

        @Override
        public final int hashCode() {
            return this.key.hashCode();
        }
    }
}
