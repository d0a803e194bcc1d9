/*
 * Keeps a set in two parallel arrays ordered by hash code: hashes holds each element's hashCode
 * and values holds the element at the same index. Lookups binary-search hashes through
 * AbstractMapEntries.binarySearch, then scan the neighbouring entries with the same hash for an
 * equal element. On a miss they return a negative value whose complement add uses as the insertion
 * point. Growing, shrinking and clearing go through allocArrays and recycleArrays, which share a
 * static pool of spare arrays of capacity 4 and 8 across all instances, guarded by the class lock.
 */
package app.core;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class ArraySet<E> implements Collection<E>, Set<E> {
    // Recycled array pairs for capacities 4 and 8, chained through slot 0.
    public static Object[] cachedArrays4;
    /**
     * Number of array pairs chained from cachedArrays4; recycleArrays stops adding at 10.
     */
    public static int cachedCount4;
    public static Object[] cachedArrays8;
    public static int cachedCount8;
    /**
     * Shared zero-length arrays used whenever the set is empty; their length is neither 4 nor 8,
     * so recycleArrays never pools them.
     */
    public static final int[] EMPTY_HASHES;
    public static final Object[] EMPTY_VALUES;
    /**
     * Created on the first iterator call and reused afterwards.
     */
    public HashSetMapAdapter keyView;
    /**
     * Kept in binary-search order because add always inserts at the position the search reports.
     */
    public int[] hashes;
    /**
     * Slots at and beyond size are kept null, so recycling only has to clear the live range.
     */
    public Object[] values;
    /**
     * Count of live entries; the arrays may be longer than this.
     */
    public int size;

    static {
        EMPTY_HASHES = new int[0];
        EMPTY_VALUES = new Object[0];
    }

    public ArraySet() {
        this(0);
    }

    /**
     * Copies only the first size slots, so spare capacity never shows in the result.
     */
    public final Object[] toArray() {
        int sz = this.size;
        Object[] result = new Object[sz];
        System.arraycopy(this.values, 0, result, 0, sz);
        return result;
    }

    /**
     * Capacity 0 shares the empty arrays; capacities 4 and 8 may reuse pooled arrays through
     * allocArrays.
     */
    public ArraySet(int capacity) {
        if (capacity == 0) {
            this.hashes = EMPTY_HASHES;
            this.values = EMPTY_VALUES;
        } else {
            allocArrays(capacity);
        }
        this.size = 0;
    }

    /**
     * A too-short array is replaced by a new one of the same component type sized exactly to size;
     * a longer one gets null right after the last element.
     */
    public final <T> T[] toArray(T[] array) {
        if (array.length < this.size) {
            array = (T[]) Array.newInstance(array.getClass().getComponentType(), this.size);
        }
        System.arraycopy(this.values, 0, array, 0, this.size);
        if (array.length > this.size) {
            array[this.size] = null;
        }
        return array;
    }

    /**
     * Pushes a values array onto the pool for its capacity: slot 0 stores the previous head, slot
     * 1 the paired hashes array, and slots 2 to size-1 are nulled so pooled arrays hold no
     * elements. Arrays of any other length, or past 10 per pool, are simply dropped.
     */
    public static void recycleArrays(int[] indices, Object[] values, int size) {
        if (indices.length == 8) {
            synchronized (ArraySet.class) {
                if (cachedCount8 < 10) {
                    values[0] = cachedArrays8;
                    values[1] = indices;
                    for (int i = size - 1; i >= 2; --i) {
                        values[i] = null;
                    }
                    cachedArrays8 = values;
                    ++cachedCount8;
                }
            }
        } else if (indices.length == 4) {
            synchronized (ArraySet.class) {
                if (cachedCount4 < 10) {
                    values[0] = cachedArrays4;
                    values[1] = indices;
                    for (int i = size - 1; i >= 2; --i) {
                        values[i] = null;
                    }
                    cachedArrays4 = values;
                    ++cachedCount4;
                }
            }
        }
    }

    /**
     * Replaces hashes and values, so callers must save the old references first and copy live
     * entries afterwards. For size 4 or 8 it pops the pool head, takes the next head from slot 0
     * and the hashes array from slot 1, then clears both slots.
     */
    public final void allocArrays(int size) {
        if (size == 8) {
            synchronized (ArraySet.class) {
                if (cachedArrays8 != null) {
                    Object[] result = cachedArrays8;
                    this.values = result;
                    cachedArrays8 = (Object[]) result[0];
                    this.hashes = (int[]) result[1];
                    result[1] = null;
                    result[0] = null;
                    --cachedCount8;
                    return;
                }
            }
        } else if (size == 4) {
            synchronized (ArraySet.class) {
                if (cachedArrays4 != null) {
                    Object[] result = cachedArrays4;
                    this.values = result;
                    cachedArrays4 = (Object[]) result[0];
                    this.hashes = (int[]) result[1];
                    result[1] = null;
                    result[0] = null;
                    --cachedCount4;
                    return;
                }
            }
        }
        // Reached for any other size, or when the matching pool is empty.
        this.hashes = new int[size];
        this.values = new Object[size];
    }

    public final boolean add(E e) {
        int index;
        int hash;
        // Null has no hashCode, so it is stored under hash 0 and found through indexOfNull.
        if (e == null) {
            hash = 0;
            index = this.indexOfNull();
        } else {
            hash = e.hashCode();
            index = this.indexOfValue(hash, e);
        }
        if (index >= 0) {
            return false;
        }
        // Turns the negative search result back into the insertion point.
        index = ~index;
        if (this.size >= this.hashes.length) {
            // Capacity grows from under 4 to 4, from 4 to 7 to 8, and from 8 upward by half again:
            // 8 becomes 12, and 12 becomes 18.
            int n = this.size >= 8 ? this.size + (this.size >> 1) : (this.size >= 4 ? 8 : 4);
            int[] ohashes = this.hashes;
            Object[] ovalues = this.values;
            this.allocArrays(n);
            if (this.hashes.length > 0) {
                System.arraycopy(ohashes, 0, this.hashes, 0, ohashes.length);
                System.arraycopy(ovalues, 0, this.values, 0, ovalues.length);
            }
            // The old arrays go back to the pool if their length is 4 or 8.
            ArraySet.recycleArrays(ohashes, ovalues, this.size);
        }
        // Shifts the tail right by one to open the slot, keeping hashes in order.
        if (index < this.size) {
            System.arraycopy(this.hashes, index, this.hashes, index + 1, this.size - index);
            System.arraycopy(this.values, index, this.values, index + 1, this.size - index);
        }
        this.hashes[index] = hash;
        this.values[index] = e;
        ++this.size;
        return true;
    }

    /**
     * Pre-sizes once to size plus the incoming count so the loop of adds does not grow repeatedly;
     * duplicates can leave spare capacity. It returns true if at least one element was new.
     */
    public final boolean addAll(Collection<? extends E> collection) {
        int amt = collection.size();
        int n = this.size + amt;
        int[] ohashes = this.hashes;
        int ohashesLength = ohashes.length;
        boolean added = false;
        if (ohashesLength < n) {
            Object[] ovalues = this.values;
            this.allocArrays(n);
            // Copies only the live entries, since the old arrays may be longer than size.
            if (this.size > 0) {
                System.arraycopy(ohashes, 0, this.hashes, 0, this.size);
                System.arraycopy(ovalues, 0, this.values, 0, this.size);
            }
            ArraySet.recycleArrays(ohashes, ovalues, this.size);
        }
        for (E e : collection) {
            added |= this.add(e);
        }
        return added;
    }

    /**
     * Equal hash codes can form a run on either side of the index the binary search hits, so it
     * checks that index, then scans forward, then backward. A miss returns the complement of the
     * slot just past the forward run. For hashes [3,5,5,9] and an unmatched element with hash 5,
     * the forward scan stops at 3, so ~3 is returned and add inserts there, giving [3,5,5,5,9].
     */
    public final int indexOfValue(int hash, Object value) {
        int index;
        int n = this.size;
        if (n == 0) {
            return -1;
        }
        int i = 0;
        if ((i = AbstractMapEntries.binarySearch(n, hash, this.hashes)) < 0) {
            return i;
        }
        if (value.equals(this.values[i])) {
            return i;
        }
        for (index = i + 1; index < n && this.hashes[index] == hash; ++index) {
            if (!value.equals(this.values[index])) continue;
            return index;
        }
        for (i = i - 1; i >= 0 && this.hashes[i] == hash; --i) {
            if (!value.equals(this.values[i])) continue;
            return i;
        }
        return ~index;
    }

    /**
     * Does nothing when already empty; otherwise pools the arrays and switches to the shared empty
     * ones.
     */
    public final void clear() {
        if (this.size != 0) {
            ArraySet.recycleArrays(this.hashes, this.values, this.size);
            this.hashes = EMPTY_HASHES;
            this.values = EMPTY_VALUES;
            this.size = 0;
        }
    }

    public final boolean contains(Object key) {
        int index = key == null ? this.indexOfNull() : this.indexOfValue(key.hashCode(), key);
        return index >= 0;
    }

    /**
     * Stops at the first missing element; an empty collection gives true.
     */
    public final boolean containsAll(Collection<?> collection) {
        for (Object o : collection) {
            if (this.contains(o)) continue;
            return false;
        }
        return true;
    }

    /**
     * Same search as indexOfValue for hash 0, but it matches null by identity, because non-null
     * elements whose hash code is 0 share that run.
     */
    public final int indexOfNull() {
        int index;
        int n = this.size;
        if (n == 0) {
            return -1;
        }
        int i = 0;
        if ((i = AbstractMapEntries.binarySearch(n, 0, this.hashes)) < 0) {
            return i;
        }
        if (this.values[i] == null) {
            return i;
        }
        for (index = i + 1; index < n && this.hashes[index] == 0; ++index) {
            if (this.values[index] != null) continue;
            return index;
        }
        for (i = i - 1; i >= 0 && this.hashes[i] == 0; --i) {
            if (this.values[i] != null) continue;
            return i;
        }
        return ~index;
    }

    /**
     * Index must be within 0 to size-1.
     */
    public final void removeAt(int index) {
        Object old = this.values[index];
        // Removing the last element pools the arrays and returns to the shared empty state.
        if (this.size <= 1) {
            ArraySet.recycleArrays(this.hashes, this.values, this.size);
            this.hashes = EMPTY_HASHES;
            this.values = EMPTY_VALUES;
            this.size = 0;
            return;
        }
        // Shrinks when capacity is over 8 and fewer than a third is used, to 8 or to 1.5 times
        // size. With capacity 27 and size 8 it allocates 8 slots, then copies the 7 survivors
        // around the removed index.
        if (this.hashes.length > 8 && this.size < this.hashes.length / 3) {
            int n = this.size > 8 ? this.size + (this.size >> 1) : 8;
            int[] ohashes = this.hashes;
            Object[] ovalues = this.values;
            this.allocArrays(n);
            // Decremented before copying, so size - index counts exactly the entries after the
            // removed one.
            --this.size;
            if (index > 0) {
                System.arraycopy(ohashes, 0, this.hashes, 0, index);
                System.arraycopy(ovalues, 0, this.values, 0, index);
            }
            if (index < this.size) {
                System.arraycopy(ohashes, index + 1, this.hashes, index, this.size - index);
                System.arraycopy(ovalues, index + 1, this.values, index, this.size - index);
            }
        } else {
            --this.size;
            if (index < this.size) {
                System.arraycopy(this.hashes, index + 1, this.hashes, index, this.size - index);
                System.arraycopy(this.values, index + 1, this.values, index, this.size - index);
            }
            // Nulls the vacated last slot so it holds no stale reference.
            this.values[this.size] = null;
        }
    }

    /**
     * Equal to any Set of the same size that contains every element; NullPointerException or
     * ClassCastException from the other set's contains counts as unequal.
     */
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof Set) {
            Set set = (Set) object;
            if (this.size != set.size()) {
                return false;
            }
            try {
                for (int i = 0; i < this.size; ++i) {
                    Object mine = this.values[i];
                    if (set.contains(mine)) continue;
                    return false;
                }
                return true;
            }
            catch (NullPointerException ignored) {
                return false;
            }
            catch (ClassCastException ignored) {
                return false;
            }
        }
        return false;
    }

    /**
     * Sums the stored hashes, which equal each element's hashCode at insertion with 0 for null;
     * this matches the Set rule that the hash is the sum of element hash codes.
     */
    public final int hashCode() {
        int[] hashes = this.hashes;
        int result = 0;
        int i = 0;
        int v = this.size;
        while (i < v) {
            result += hashes[i];
            ++i;
        }
        return result;
    }

    public final boolean isEmpty() {
        return this.size <= 0;
    }

    /**
     * Both the adapter and its KeySet are created once and cached, so later calls reuse them.
     */
    public final Iterator<E> iterator() {
        if (this.keyView == null) {
            this.keyView = new HashSetMapAdapter(this);
        }
        MapCollectionViews views = this.keyView;
        if (views.keySet == null) {
            views.keySet = views.new KeySet();
        }
        return views.keySet.iterator();
    }

    public final boolean remove(Object object) {
        int index = object == null ? this.indexOfNull() : this.indexOfValue(object.hashCode(), object);
        if (index >= 0) {
            this.removeAt(index);
            return true;
        }
        return false;
    }

    /**
     * Returns true if any element was removed.
     */
    public final boolean removeAll(Collection<?> collection) {
        boolean removed = false;
        for (Object value : collection) {
            removed |= this.remove(value);
        }
        return removed;
    }

    /**
     * Walks backward so the left shift in removeAt never skips an element not yet checked.
     */
    public final boolean retainAll(Collection<?> collection) {
        boolean removed = false;
        for (int i = this.size - 1; i >= 0; --i) {
            if (collection.contains(this.values[i])) continue;
            this.removeAt(i);
            removed = true;
        }
        return removed;
    }

    public final int size() {
        return this.size;
    }

    public final String toString() {
        if (this.isEmpty()) {
            return "{}";
        }
        // Sizes the buffer at 14 characters per element as a starting estimate.
        StringBuilder buffer = new StringBuilder(this.size * 14);
        buffer.append('{');
        int i = 0;
        while (i < this.size) {
            if (i > 0) {
                buffer.append(", ");
            }
            Object self = this.values[i];
            // Prints "(this Set)" for a self-reference instead of recursing into its own toString.
            if (self != this) {
                buffer.append(self);
            } else {
                buffer.append("(this Set)");
            }
            ++i;
        }
        buffer.append('}');
        return buffer.toString();
    }
}
