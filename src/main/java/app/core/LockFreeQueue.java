/*
 * Lock-free task queue built from a chain of QueueSegment buffers, with the current one held in
 * _cur and swapped only by compare-and-set. Each call works on the current segment. When that
 * segment cannot serve it, the call helps advance _cur to the next segment and retries, so callers
 * never block each other.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class LockFreeQueue<E> {
        public static final AtomicReferenceFieldUpdater CUR_UPDATER = AtomicReferenceFieldUpdater.newUpdater(LockFreeQueue.class, Object.class, "_cur");
        private volatile Object _cur = new QueueSegment<>(8, false);

        public final boolean addTask(Runnable task) {
            while (true) {
                QueueSegment cur = (QueueSegment) CUR_UPDATER.get(this);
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
                QueueSegment next = cur.nextSegment();
                // The CAS loop stops once this thread moves _cur or sees another thread already
                // moved it off cur; either way the outer loop retries.
                while (!CUR_UPDATER.compareAndSet(this, cur, next) && CUR_UPDATER.get(this) == cur) {}
            }
        }

        public final void close() {
            while (true) {
                QueueSegment cur = (QueueSegment) CUR_UPDATER.get(this);
                // Closing moves on through segments until one accepts the close.
                if (cur.close()) {
                    return;
                }
                QueueSegment next = cur.nextSegment();
                while (!CUR_UPDATER.compareAndSet(this, cur, next) && CUR_UPDATER.get(this) == cur) {}
            }
        }

        public final int size() {
            QueueSegment cur = (QueueSegment) CUR_UPDATER.get(this);
            cur.getClass();
            // Only the current segment is counted. The difference is masked to 30 bits to survive
            // wraparound, so tail 2 with head 0x3ffffffe gives 4.
            long state = QueueSegment.STATE_UPDATER.get(cur);
            // tail index lives in bits 30..59, head index in bits 0..29
            return (int) ((state & 0xfffffffc0000000L) >> 30) - (int) (0x3fffffffL & state) & 0x3fffffff;
        }

        public final E removeFirstOrNull() {
            while (true) {
                QueueSegment cur = (QueueSegment) CUR_UPDATER.get(this);
                Object removeFirst = cur.removeFirst();
                // The EMPTY sentinel means this segment gave nothing, so the queue advances to the
                // next segment and retries.
                if (removeFirst != QueueSegment.EMPTY) {
                    return (E) removeFirst;
                }
                QueueSegment next = cur.nextSegment();
                while (!CUR_UPDATER.compareAndSet(this, cur, next) && CUR_UPDATER.get(this) == cur) {}
            }
        }
    }
