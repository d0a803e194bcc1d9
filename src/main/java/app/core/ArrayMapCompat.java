/*
 * Map built on an array-backed base class. Its entry, key and value views are created on first
 * request through one shared helper and cached, so repeated calls return the same view objects.
 */
package app.core;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class ArrayMapCompat<K, V> extends SimpleArrayMapBase<K, V> implements Map<K, V> {
    /**
     * Created by whichever view method is called first, then reused by all three.
     */
    public MapAdapterView collectionHelper;

    public ArrayMapCompat() {
    }

    public ArrayMapCompat(int i) {
        super(i);
    }

    /**
     * A null source leaves the new map empty instead of throwing.
     */
    public ArrayMapCompat(ArrayMapCompat other) {
        if (other == null) {
            return;
        } else {
            putAllEntries(other);
            return;
        }
    }

    @Override
    public final Set<Map.Entry<K, V>> entrySet() {
        if (collectionHelper == null)
            collectionHelper = new MapAdapterView(this);
        MapCollectionHelper helper = collectionHelper;
        if (helper.entrySetView == null)
            helper.entrySetView = helper.new EntrySetView();
        return helper.entrySetView;
    }

    @Override
    public final Set<K> keySet() {
        if (collectionHelper == null)
            collectionHelper = new MapAdapterView(this);
        MapCollectionHelper helper = collectionHelper;
        if (helper.keySetView == null)
            helper.keySetView = helper.new KeySetView();
        return helper.keySetView;
    }

    @Override
    public final void putAll(Map<? extends K, ? extends V> map) {
        // Reserves room once for the worst case of no overlapping keys. For example, 3 existing
        // entries and 5 incoming ones reserve 8 slots even if some keys repeat.
        ensureCapacity(map.size() + count);
        for (Map.Entry<? extends K, ? extends V> entry : map.entrySet())
            put(entry.getKey(), entry.getValue());
    }

    @Override
    public final Collection<V> values() {
        if (collectionHelper == null)
            collectionHelper = new MapAdapterView(this);
        MapCollectionHelper helper = collectionHelper;
        if (helper.valuesView == null)
            helper.valuesView = helper.new ValuesView();
        return helper.valuesView;
    }
}
