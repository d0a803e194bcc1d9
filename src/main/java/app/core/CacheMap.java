/*
 * BaseCache backed by a HashMap index from key to entry; remove clears the key from both the base
 * cache and the index.
 */
package app.core;

import java.util.HashMap;

public final class CacheMap<K, V> extends BaseCache<K, V> {
    public final HashMap<K, BaseCache.Entry<K, V>> entryMap = new HashMap<>();

    @Override
    public final BaseCache.Entry<K, V> getEntry(K k) {
        return this.entryMap.get(k);
    }

    @Override
    public final V remove(K k) {
        V v = (V) super.remove(k);
        this.entryMap.remove(k);
        return v;
    }
}
