/*
 * Index-addressed slot storage: a read past the end returns null instead of failing, and a write
 * past the end replaces the backing array with a larger copy.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlinx.coroutines.scheduling.CoroutineScheduler;

/**
 * Array of slots that grows when a write goes past its end.
 */
public final class AtomicSlotArray<T> {

    /**
     * Volatile, so after growth a reader sees either the old array or the fully copied new one.
     */
    private volatile AtomicReferenceArray<T> array;

    public AtomicSlotArray(int initialSize) {
        this.array = new AtomicReferenceArray<>(initialSize);
    }

    public final int size() {
        return this.array.length();
    }

    public final T get(int index) {
        AtomicReferenceArray<T> atomicReferenceArray = this.array;
        if (index < atomicReferenceArray.length()) {
            return atomicReferenceArray.get(index);
        }
        return null;
    }

    public final void set(int index, CoroutineScheduler.Worker value) {
        AtomicReferenceArray<T> atomicReferenceArray = this.array;
        int oldSize = atomicReferenceArray.length();
        if (index < oldSize) {
            atomicReferenceArray.set(index, (T) value);
            return;
        }
        // The new length is the larger of index + 1 and double the old length. With 4 slots,
        // writing index 5 gives 8 and writing index 20 gives 21. With 0 slots, writing index 3
        // gives 4.
        int newArraySize = index + 1;
        int minSize = oldSize * 2;
        if (newArraySize < minSize) {
            newArraySize = minSize;
        }
        AtomicReferenceArray<T> newArray = new AtomicReferenceArray<>(newArraySize);
        for (int i = 0; i < oldSize; i++) {
            newArray.set(i, atomicReferenceArray.get(i));
        }
        newArray.set(index, (T) value);
        this.array = newArray;
    }
}
