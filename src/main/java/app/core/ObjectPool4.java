/*
 * Pool of items held in a LinkedList; acquire removes the head and returns null when the list is
 * empty.
 */
package app.core;

import java.util.LinkedList;

public class ObjectPool4<V> {
    public final int minSize;
    public final int maxSize;
    public int currentSize;
    public final LinkedList items;


    /**
     * Argument order is max, min, current. The checks require max above zero and the other two at
     * least zero.
     */
    public ObjectPool4(int maxSizes, int minSizes, int curSize) {
        Preconditions2.checkArgument(maxSizes > 0);
        Preconditions2.checkArgument(minSizes >= 0);
        Preconditions2.checkArgument(curSize >= 0);

        maxSize = maxSizes;
        minSize = minSizes;
        items = new LinkedList();
        currentSize = curSize;
    }

    public V acquire() {
        return (V) items.poll();
    }


}
