/*
 * Exposes an ArrayMapCompat through the AbstractMapEntries operations by forwarding each call to
 * the map. Only getEntry reads the map's backing array directly.
 */
package app.core;

import java.util.Map;

public final class MapAdapterView extends AbstractMapEntries<Object, Object> {
    public final ArrayMapCompat map;

    public MapAdapterView(ArrayMapCompat arrayMapCompat) {
        this.map = arrayMapCompat;
    }

    @Override
    public final void clearMap() {
        this.map.clear();
    }

    @Override
    public final Object getEntry(int index, int offset) {
        // Entries sit in pairs in one array: index picks the pair starting at 2*index, and offset
        // picks the slot within it. For example, index 3 with offset 1 reads array[7].
        return this.map.array[(index << 1) + offset];
    }

    @Override
    public final Map<Object, Object> getMap() {
        return this.map;
    }

    @Override
    public final int getSize() {
        return this.map.size;
    }

    @Override
    public final int indexOfKey(Object obj) {
        return this.map.indexOfKey(obj);
    }

    @Override
    public final int indexOfValue(Object obj) {
        return this.map.indexOfValue(obj);
    }

    @Override
    public final void put(Object key, Object value) {
        this.map.put(key, value);
    }

    @Override
    public final void removeAt(int index) {
        this.map.removeAt(index);
    }

    @Override
    public final Object setValueAt(int index, Object obj) {
        return this.map.setValueAt(index, obj);
    }
}
