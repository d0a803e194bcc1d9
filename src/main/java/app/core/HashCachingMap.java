/*
 * Map that memoizes hashCode, treating 0 as not yet computed. Each overridden mutator resets the
 * cache before delegating, so the next hashCode call recomputes from the current contents. A map
 * whose real hash is 0 is recomputed on every call.
 */
package app.core;

public final class HashCachingMap<K, V> extends ArrayMapCompat<K, V> {
    public int hashCache;

    @Override
    public final void clear() {
        hashCache = 0;
        super.clear();
    }

    @Override
    public final int hashCode() {
        if (this.hashCache == 0) {
            this.hashCache = super.hashCode();
        }
        return this.hashCache;
    }

    @Override
    public final void putAll2(SimpleArrayMapBase<? extends K, ? extends V> map) {
        hashCache = 0;
        super.putAll2(map);
    }

    @Override
    public final V removeAt(int index) {
        hashCache = 0;
        return super.removeAt(index);
    }

    @Override
    public final V setAt(int i, V value) {
        hashCache = 0;
        return super.setAt(i, value);
    }

    @Override
    public final V put(K k, V v) {
        hashCache = 0;
        return super.put(k, v);
    }
}
