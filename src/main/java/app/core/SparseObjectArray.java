/*
 * Maps int keys to objects in two parallel arrays kept sorted by key, so a lookup binary-searches
 * keys and finds the value at the same index. An entry whose value is the DELETED sentinel counts
 * as absent. gc compacts such entries away and clears needsGc; size, keyAt, valueAt and toString
 * run it first when needsGc is set, so their indices count only live entries. put appends in place
 * when the key is larger than every stored key, and otherwise hands over to insert, which keeps
 * the order by shifting entries.
 */
package app.core;

public final class SparseObjectArray<E> implements Cloneable {
    /**
     * Sentinel compared by identity: a slot holding it is free for reuse, and gc drops it.
     */
    public static final Object DELETED = new Object();
    public int[] keys;
    public int mSize;
    public boolean needsGc = false;
    public Object[] values;

    /**
     * Picks the smallest (1 << i) - 12 that is at least 40, then quarters it: i = 6 gives 52, so
     * both arrays start with 13 slots.
     */
    public SparseObjectArray() {
        int idealByteArraySize = 40;
        int i = 0;
        while (true) {
            if (i >= 32) {
                break;
            }
            int _Old = (1 << i) - 12;
            if (idealByteArraySize <= _Old) {
                idealByteArraySize = _Old;
                break;
            } else
                i++;
        }

        int initialCapacity = idealByteArraySize / 4;
        this.keys = new int[initialCapacity];
        this.values = new Object[initialCapacity];
    }

    public final void put(int key, E value) {
        int size = this.mSize;
        // Fast path: with no entries, or with a key above the last one, appending keeps the keys
        // sorted without a search.
        if (size == 0 || key > this.keys[size - 1]) {
            // Compacting first may free enough room that the arrays need not grow; size is read
            // again after it because gc can shrink mSize.
            if (this.needsGc && this.mSize >= this.keys.length) gc();
            size = this.mSize;
            if (size >= this.keys.length) {
                // Growth applies the constructor's rule to (size + 1) * 4: at size 13 that is 56,
                // the first fitting (1 << i) - 12 is 116, and the new capacity is 29.
                int n = (size + 1) * 4;
                int i = 4;
                while (true) {
                    if (i < 32) {
                        int _Old = (1 << i) - 12;
                        if (n <= _Old) {
                            n = _Old;
                            break;
                        } else {
                            i++;
                        }
                    } else
                        break;
                }
                n /= 4;

                int[] nkeys = new int[n];
                Object[] nvalues = new Object[n];

                System.arraycopy(this.keys, 0, nkeys, 0, this.keys.length);
                System.arraycopy(this.values, 0, nvalues, 0, this.values.length);

                this.keys = nkeys;
                this.values = nvalues;
            }

            this.keys[size] = key;
            this.values[size] = value;
            this.mSize = size + 1;
        } else {
            insert(key, value);
            return;
        }
    }

    public final void gc() {
        int n = this.mSize;
        int o = 0;
        int[] keys = this.keys;
        Object[] values = this.values;

        // Two-index compaction: i scans every entry and o is the next write slot, so live entries
        // slide down in order and keys stay sorted; the vacated value slot is nulled so it holds
        // no reference.
        for (int i = 0; i < n; i++) {
            Object val = values[i];
            if (val != DELETED) {
                if (i != o) {
                    keys[o] = keys[i];
                    values[o] = val;
                    values[i] = null;
                }

                o++;
            }
        }

        this.needsGc = false;
        this.mSize = o;
    }

    public final Object get(int key, Integer valueIfKeyNotFound) {
        // A hit returns the index, but a sentinel at that index is reported as missing, the same
        // as no key at all.
        int i = java.util.Arrays.binarySearch(this.keys, 0, this.mSize, key);
        if (i >= 0) {
            Object mGc = this.values[i];
            if (mGc != DELETED) return mGc;
        }

        return valueIfKeyNotFound;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        try {
            SparseObjectArray object = (SparseObjectArray) super.clone();

            // The arrays are cloned so the copy can change without touching this instance's
            // storage; the stored values themselves are shared.
            object.values = this.values.clone();
            object.keys = this.keys.clone();
            return object;
        } catch (CloneNotSupportedException error) {
            // Cannot happen, because the class implements Cloneable.
            throw new AssertionError(error);
        }
    }

    public final int keyAt(int index) {
        // index must lie in [0, size()); compacting first makes it count only live entries.
        if (this.needsGc) gc();
        return this.keys[index];
    }

    public final void insert(int key, E value) {
        int i = java.util.Arrays.binarySearch(this.keys, 0, this.mSize, key);
        if (i >= 0) {
            this.values[i] = value;
            return;
        }
        // A negative search result is treated as the complement of the insertion point.
        i = ~i;

        // If the slot at the insertion point holds the sentinel, the new key fits between its
        // neighbours, so the slot is reused without shifting.
        if (i < this.mSize && this.values[i] == DELETED) {
            this.keys[i] = key;
            this.values[i] = value;
            return;
        }

        if (this.needsGc && this.mSize >= this.keys.length) {
            gc();
            // gc moves entries, so the insertion point has to be searched again.
            i = ~java.util.Arrays.binarySearch(this.keys, 0, this.mSize, key);
        }

        if (this.mSize >= this.keys.length) {
            int n = (this.mSize + 1) * 4;
            int n2 = 4;
            while (true) {
                if (n2 < 32) {
                    int _Old = (1 << n2) - 12;
                    if (n <= _Old) {
                        n = _Old;
                        break;
                    } else {
                        n2++;
                    }
                } else
                    break;

            }
            n /= 4;
            int[] nkeys = new int[n];
            Object[] nvalues = new Object[n];
            System.arraycopy(this.keys, 0, nkeys, 0, this.keys.length);
            System.arraycopy(this.values, 0, nvalues, 0, this.values.length);
            this.keys = nkeys;
            this.values = nvalues;
        }

        // Shifts the tail one slot right to open index i; the capacity check above guarantees room
        // for it.
        int n2 = this.mSize - i;
        if (n2 != 0) {
            System.arraycopy(this.keys, i, this.keys, i + 1, n2);
            System.arraycopy(this.values, i, this.values, i + 1, this.mSize - i);
        }

        this.keys[i] = key;
        this.values[i] = value;
        this.mSize += 1;
    }

    public final int size() {
        if (this.needsGc) gc();
        return this.mSize;
    }

    public final E valueAt(int index) {
        if (this.needsGc) gc();
        return (E) this.values[index];
    }

    @Override
    public final String toString() {

        if (size() <= 0) return "{}";
        // size() has already run gc if needed, so mSize is current here; 28 characters per entry
        // only sets the builder's starting capacity.
        final StringBuilder buffer = new StringBuilder(this.mSize * 28);
        buffer.append('{');

        Object data;
        for (int i = 0; i < this.mSize; i++) {

            if (i > 0) {
                buffer.append(", ");
            }

            buffer.append(keyAt(i));
            buffer.append('=');
            data = valueAt(i);
            // A map that contains itself is written as "(this Map)" so that toString does not
            // recurse forever.
            if (data != this) {
                buffer.append(data);
            } else {
                buffer.append("(this Map)");
            }
        }

        buffer.append('}');
        return buffer.toString();
    }
}
