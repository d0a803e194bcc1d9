/*
 * Iterates an arithmetic progression of ints from first toward last by step, returning each value
 * once.
 */
package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IntRangeIterator implements Iterator, Iterator2 {

    @Override
    public final boolean hasNext() {
        return hasRemaining;
    }

    public final int nextInt() {
        int possibleNext = next;
        // Iteration ends only when the value equals last, so last must be first plus a whole
        // number of steps. Example: first 1, last 7, step 3 yields 1, 4, 7.
        if (possibleNext == last) {
            if (!hasRemaining) {
                throw new NoSuchElementException();
            }
            hasRemaining = false;
        } else {
            next += step;
        }
        return possibleNext;
    }

    @Override
    public final Object next() {
        return nextInt();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public boolean hasRemaining;
    public final int last;
    public int next;
    public final int step;

    public IntRangeIterator(int first, int last, int step) {
        this.step = step;
        this.last = last;
        // A positive step needs first <= last, otherwise first >= last; an empty range parks next
        // at last.
        this.hasRemaining = step > 0 ? first <= last : first >= last;
        this.next = hasRemaining ? first : last;
    }
}
