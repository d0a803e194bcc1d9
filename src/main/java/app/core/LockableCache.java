/*
 * Contract for a cache of T values keyed by K, with lookup, change, trimming and explicit lock and
 * unlock calls.
 */
package app.core;

import java.util.ArrayList;

public interface LockableCache<K, T> {
    void clear();

    void replace(K k, T t);

    T fetch(K k);

    void trimToSize(int size);

    void removeAllEntries(ArrayList entries);

    void lock();

    void put(K k, T t);

    void remove(K k);

    void unlock();
}
