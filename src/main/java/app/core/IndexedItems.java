/*
 * Gives indexed access to items: fetch an item by position, find an item's position, and get the
 * count.
 */
package app.core;

public interface IndexedItems<T> {

    int indexOf(T view);

    T getItem(int Index);

    int size();
}
