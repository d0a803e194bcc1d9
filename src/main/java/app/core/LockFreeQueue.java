/*
 * Lock-free task queue built from a chain of LockFreeTaskQueueCore buffers, with the current one held in
 * _cur and swapped only by compare-and-set. Each call works on the current segment. When that
 * segment cannot serve it, the call helps advance _cur to the next segment and retries, so callers
 * never block each other.
 */
package app.core;

import kotlinx.coroutines.internal.LockFreeTaskQueueCore;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class LockFreeQueue<E> {
        public static final AtomicReferenceFieldUpdater CUR_UPDATER = AtomicReferenceFieldUpdater.newUpdater(LockFreeQueue.class, Object.class, "_cur");
        private volatile Object _cur = new LockFreeTaskQueueCore<>(8, false);

        public final boolean addTask(Runnable task) {
            while (true) {
                LockFreeTaskQueueCore cur = (LockFreeTaskQueueCore) CUR_UPDATER.get(this);
                int addLast = cur.addLast(task);
                // addLast code 0 means stored and 2 makes the add return false. Codes other than
                // 0, 1 and 2 retry on the same segment.
                if (addLast == 0) {
                    return true;
                }
                if (addLast != 1) {
                    if (addLast != 2) {
                        continue;
                    }
                    return false;
                }
                // the segment is frozen: help move on to the next one
                LockFreeTaskQueueCore next = cur.next();
                // The CAS loop stops once this thread moves _cur or sees another thread already
                // moved it off cur; either way the outer loop retries.
                while (!CUR_UPDATER.compareAndSet(this, cur, next) && CUR_UPDATER.get(this) == cur) {}
            }
        }

        public final void close() {
            while (true) {
                LockFreeTaskQueueCore cur = (LockFreeTaskQueueCore) CUR_UPDATER.get(this);
                // Closing moves on through segments until one accepts the close.
                if (cur.close()) {
                    return;
                }
                LockFreeTaskQueueCore next = cur.next();
                while (!CUR_UPDATER.compareAndSet(this, cur, next) && CUR_UPDATER.get(this) == cur) {}
            }
        }

        public final int size() {
            LockFreeTaskQueueCore cur = (LockFreeTaskQueueCore) CUR_UPDATER.get(this);
            cur.getClass();
            // Only the current segment is counted.
            return cur.getSize();
        }

        public final E removeFirstOrNull() {
            while (true) {
                LockFreeTaskQueueCore cur = (LockFreeTaskQueueCore) CUR_UPDATER.get(this);
                Object removeFirst = cur.removeFirstOrNull();
                // The EMPTY sentinel means this segment gave nothing, so the queue advances to the
                // next segment and retries.
                if (removeFirst != LockFreeTaskQueueCore.REMOVE_FROZEN) {
                    return (E) removeFirst;
                }
                LockFreeTaskQueueCore next = cur.next();
                while (!CUR_UPDATER.compareAndSet(this, cur, next) && CUR_UPDATER.get(this) == cur) {}
            }
        }
    }
