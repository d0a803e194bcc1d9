/*
 * Iterates chars from 1 toward last in increments of step, returning each value as a Character.
 * The constructor decides from the sign of step whether the range is empty. next() returns the
 * current value and advances, and hasNext turns false once last itself has been returned.
 */
package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class CharProgressionIterator implements Iterator, Iterator2 {
    /**
     * 每步递增的值
     */
    public final int step;
    /**
     * 该集合中最后一个元素的值
     */
    public final int last;
    /**
     * 是否存在下一个元素
     */
    public boolean hasNext;
    /**
     * 用于输出元素，如果已经输出全部元素，则其值与last相等
     */
    public int next;

    //从 1 开始按 step 递增，直到 last
    public CharProgressionIterator(char last, int step) {
        this.step = step;
        this.last = last;
        boolean inRange = true;
        // With a positive step the range is empty when 1 is greater than last, and with a negative
        // step when 1 is smaller; for example last 0 and step 1 starts already exhausted.
        if (step > 0 ? Preconditions.compare(1, last) > 0 : Preconditions.compare(1, last) < 0) {
            inRange = false;
        }
        this.hasNext = inRange;
        this.next = inRange ? 1 : (int) last;
    }

    @Override
    public final boolean hasNext() {
        return this.hasNext;
    }

    @Override
    public final Object next() {
        int ch = next;
        // For last 5 and step 2 the values are 1, 3 and 5; once last has been returned, hasNext is
        // false and a further call throws NoSuchElementException.
        if (ch == last) {
            if (!hasNext) {
                throw new NoSuchElementException();
            }
            hasNext = false;
        } else {
            this.next = step + ch;
        }
        return (char) ch;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
