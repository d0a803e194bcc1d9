/*
 * Thread-safe container of Disposable2 items held in a lazily created OpenHashSet. Adding,
 * removing and counting all take the instance lock. The volatile disposed flag is checked once
 * before and once inside the lock. Once dispose() runs, the set is detached and its members are
 * disposed outside the lock. Anything added after that is disposed at once instead of being
 * stored.
 */
package app.core;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.ArrayList;
import java.util.List;

public final class CompositeDisposable implements Disposable2, ItemChecker {
    public OpenHashSet set;
    public volatile boolean disposed;

    /**
     * Adds the item and returns true while the container is live; otherwise it falls through to
     * dispose the item and returns false.
     */
    @Override
    public final boolean isPinned(Disposable2 disposable) {
        if (!this.disposed) {
            synchronized (this) {
                if (!this.disposed) {
                    OpenHashSet set = this.set;
                    if (set == null) {
                        set = new OpenHashSet(0);
                        // initial capacity 16 with a 0.75 load factor
                        int capacity = 1 << (32 - Integer.numberOfLeadingZeros(15));
                        // probeMask becomes 15 (isMuted reads it as the probe mask), maxSize becomes
                        // 12 and slots is a 16-slot array.
                        set.probeMask = capacity - 1;
                        set.maxSize = (int) (0.75F * capacity);
                        set.slots = new Object[capacity];
                        this.set = set;
                    }
                    set.add(disposable);
                    return true;
                }
            }
        }
        // Reached only when already disposed, so the caller never keeps a live item that nothing
        // will dispose.
        disposable.dispose();
        return false;
    }

    /**
     * Removes the item without disposing it; returns true only if it was found.
     */
    @Override
    public final boolean isMuted(Disposable2 disposable) {
        NullChecks.requireNonNull(disposable, "disposables is null");
        if (this.disposed) {
            return false;
        }
        synchronized (this) {
            if (this.disposed) {
                return false;
            }
            OpenHashSet set = this.set;
            if (set != null) {
                Object[] keys = set.slots;
                // The mask keeps every probe index inside the power-of-two array.
                int mask = set.probeMask;
                // open addressing: mixed hash, then linear probing
                int hash = disposable.hashCode() * (-1640531527);
                int index = (hash ^ (hash >>> 16)) & mask;
                Object entry = keys[index];
                if (entry != null) {
                    if (entry.equals(disposable)) {
                        set.removeEntry(index, mask, keys);
                    } else {
                        do {
                            index = (index + 1) & mask;
                            entry = keys[index];
                            // An empty slot ends the probe chain, so the item is absent.
                            if (entry == null) {
                                return false;
                            }
                        } while (!entry.equals(disposable));
                        set.removeEntry(index, mask, keys);
                    }
                    // Only a slot that matched reaches here; the found index, mask and array go to
                    // set.removeEntry.
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Disposes the item only when isMuted actually removed it, so items that were never added are
     * left alone.
     */
    @Override
    public final boolean isHidden(Disposable2 disposable) {
        if (!isMuted(disposable)) {
            return false;
        }
        disposable.dispose();
        return true;
    }

    /**
     * Returns 0 both after disposal and before anything was added, when no set exists yet.
     */
    public final int size() {
        if (this.disposed) {
            return 0;
        }
        synchronized (this) {
            if (this.disposed) {
                return 0;
            }
            OpenHashSet set = this.set;
            return set != null ? set.size : 0;
        }
    }

    @Override
    public final void dispose() {
        if (this.disposed) {
            return;
        }
        OpenHashSet set2;
        synchronized (this) {
            if (this.disposed) {
                return;
            }
            // The flag is set and the set detached under the lock, so a concurrent add either
            // lands before this point or is disposed by isPinned.
            this.disposed = true;
            set2 = this.set;
            this.set = null;
        }
        if (set2 == null) {
            return;
        }
        List errors = null;
        // The backing array has empty slots; the instanceof test skips nulls.
        for (Object entry : set2.slots) {
            if (entry instanceof Disposable2) {
                try {
                    ((Disposable2) entry).dispose();
                } catch (Throwable error) {
                    // Fatal errors propagate at once; other errors are collected so the remaining
                    // items still get disposed.
                    io.reactivex.exceptions.Exceptions.throwIfFatal(error);
                    if (errors == null) {
                        errors = new ArrayList();
                    }
                    errors.add(error);
                }
            }
        }
        if (errors != null) {
            // Several failures are wrapped in one CompositeException; a single failure goes
            // through ExceptionHelper.wrapOrThrow.
            if (errors.size() != 1) {
                throw new CompositeException(errors);
            }
            throw ExceptionHelper.wrapOrThrow((Throwable) errors.get(0));
        }
    }

    @Override
    public final boolean isDisposed() {
        return this.disposed;
    }
}
