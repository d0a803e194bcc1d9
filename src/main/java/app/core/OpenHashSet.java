/*
 * Open-addressing hash set of the disposables container: slots is the power-of-two array,
 * probeMask the probe mask (length - 1), size the number of items and maxSize the size at which
 * the array doubles. Hashes are mixed with the golden-ratio constant and collisions probe
 * linearly; add adds an item, removeEntry removes the item found at a slot and shifts the
 * following chain back.
 */
package app.core;

public final class OpenHashSet<T> {
    public final float loadFactor;
    public int probeMask;
    public int size;
    public int maxSize;
    public Object[] slots;

    public OpenHashSet(int capacity) {
        this.loadFactor = 0.75f;
        if (capacity > 0) {
            int length = 1 << (32 - Integer.numberOfLeadingZeros(capacity - 1));
            this.probeMask = length - 1;
            this.maxSize = (int) (this.loadFactor * length);
            this.slots = new Object[length];
        }
    }

    static int mix(int x) {
        int h = x * -1640531527;
        return h ^ (h >>> 16);
    }

    /** Adds the value; false when an equal value is already present. */
    public boolean add(T value) {
        Object[] keys = this.slots;
        int mask = this.probeMask;
        int pos = mix(value.hashCode()) & mask;
        Object curr = keys[pos];
        if (curr != null) {
            if (curr.equals(value)) {
                return false;
            }
            while (true) {
                pos = (pos + 1) & mask;
                curr = keys[pos];
                if (curr == null) {
                    break;
                }
                if (curr.equals(value)) {
                    return false;
                }
            }
        }
        keys[pos] = value;
        if (++this.size >= this.maxSize) {
            rehash();
        }
        return true;
    }

    /** Removes the entry at pos and moves the rest of its probe chain into the gap. */
    public boolean removeEntry(int pos, int mask, Object[] keys) {
        this.size--;
        while (true) {
            int last = pos;
            pos = (pos + 1) & mask;
            Object curr;
            while (true) {
                curr = keys[pos];
                if (curr == null) {
                    keys[last] = null;
                    return true;
                }
                int slot = mix(curr.hashCode()) & mask;
                if (last <= pos ? (last >= slot || slot > pos) : (last >= slot && slot > pos)) {
                    break;
                }
                pos = (pos + 1) & mask;
            }
            keys[last] = curr;
        }
    }

    void rehash() {
        Object[] old = this.slots;
        int length = old.length << 1;
        int mask = length - 1;
        Object[] keys = new Object[length];
        for (Object value : old) {
            if (value == null) {
                continue;
            }
            int pos = mix(value.hashCode()) & mask;
            while (keys[pos] != null) {
                pos = (pos + 1) & mask;
            }
            keys[pos] = value;
        }
        this.probeMask = mask;
        this.maxSize = (int) (length * this.loadFactor);
        this.slots = keys;
    }
}
