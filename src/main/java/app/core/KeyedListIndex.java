/*
 * Wraps a HashMap filled at construction from a list of IndexedItem entries; a null list leaves
 * the map empty.
 */
package app.core;

import java.util.HashMap;
import java.util.List;

public final class KeyedListIndex {
    public final HashMap indexMap = new HashMap();

    static {
        new HashMap();
        new HashMap();
    }

    public KeyedListIndex(List list) {
        new HashMap();
        if (list != null) {
            for (IndexedItem item : (List<IndexedItem>) list) {
                this.indexMap.put(null, item);
            }
        }
    }
}
