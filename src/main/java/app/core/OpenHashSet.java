/*
 * Open-addressing hash set of the disposables container: d holds the slots (a power-of-two array),
 * a is the probe mask (length - 1), b the number of items and c the size at which the array
 * doubles. Hashes are mixed with the golden-ratio constant and collisions probe linearly; b adds
 * an item, c removes the item found at a slot and shifts the following chain back.
 */
package app.core;

public final class OpenHashSet<T> {
    public final float loadFactor;
    public int a;
    public int b;
    public int c;
    public Object[] d;

    public OpenHashSet(int capacity) {
        this.loadFactor = 0.75f;
        if (capacity > 0) {
            int length = 1 << (32 - Integer.numberOfLeadingZeros(capacity - 1));
            this.a = length - 1;
            this.c = (int) (this.loadFactor * length);
            this.d = new Object[length];
        }
    }

    static int mix(int x) {
        int h = x * -1640531527;
        return h ^ (h >>> 16);
    }

    /** Adds the value; false when an equal value is already present. */
    public boolean b(T value) {
        Object[] keys = this.d;
        int mask = this.a;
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
        if (++this.b >= this.c) {
            rehash();
        }
        return true;
    }

    /** Removes the entry at pos and moves the rest of its probe chain into the gap. */
    public boolean c(int pos, int mask, Object[] keys) {
        this.b--;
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
        Object[] old = this.d;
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
        this.a = mask;
        this.c = (int) (length * this.loadFactor);
        this.d = keys;
    }
}
