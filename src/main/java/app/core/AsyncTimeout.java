/*
 * Schedules timeouts on one shared watchdog thread. enter() inserts this object into a static
 * linked list that starts at a sentinel and is kept sorted by due time. The daemon Watchdog waits
 * on the AsyncTimeout class monitor, unlinks entries as they fall due and calls timedOut() on
 * them. exit() unlinks the entry and reports whether the watchdog reached it first. All list
 * changes happen under that class lock, and each enter must be matched by one exit.
 */
package app.core;

import java.io.IOException;
import okio.Timeout;
import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

public class AsyncTimeout extends Timeout {
    public static final long IDLE_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(60);
    public static final long IDLE_TIMEOUT_NANOS = TimeUnit.MILLISECONDS.toNanos(IDLE_TIMEOUT_MILLIS);

    /**
     * Sentinel of the pending list. It is null while no watchdog runs, and the next enter()
     * recreates it after the watchdog exits.
     */
    public static AsyncTimeout head;
    public boolean inQueue;

    public AsyncTimeout next;
    public long timeoutAt;

    public static final class Watchdog extends Thread {
        public Watchdog(String str) {
            super(str);
        }

        @Override
        public void run() {
            while (true) {
                try {
                    AsyncTimeout takeNext;
                    synchronized (AsyncTimeout.class) {
                        takeNext = AsyncTimeout.takeNext();
                        if (takeNext == null) {
                            // Null means nothing was due yet, so the loop waits again.
                            continue;
                        }
                        // Getting the sentinel back means the queue stayed empty for a full idle
                        // period, so head is cleared and the thread ends.
                        if (takeNext == AsyncTimeout.head) {
                            AsyncTimeout.head = null;
                            return;
                        }
                    }
                    // Called outside the lock so enter and exit are not blocked. One thread serves
                    // every timeout, so a slow override delays all later ones.
                    takeNext.timedOut();
                } catch (InterruptedException ignored) {
                }
            }
        }
    }

    /**
     * The caller must hold the AsyncTimeout class monitor, because wait() requires it.
     */
    public static AsyncTimeout takeNext() throws InterruptedException {
        AsyncTimeout asyncTimeout = head.next;
        if (asyncTimeout == null) {
            long nanoTime = System.nanoTime();
            AsyncTimeout.class.wait(IDLE_TIMEOUT_MILLIS);
            // Returns null if an entry arrived or the wait ended early. Returns the sentinel only
            // after a full idle minute with an empty queue.
            if (head.next != null || System.nanoTime() - nanoTime < IDLE_TIMEOUT_NANOS) {
                return null;
            }
            return head;
        }
        long now = System.nanoTime();
        long waitNanos = asyncTimeout.timeoutAt - now;
        if (waitNanos > 0) {
            Class<AsyncTimeout> cls = AsyncTimeout.class;
            long waitMillis = waitNanos / 1000000;
            // The wait is split into millis plus leftover nanos, so 2,500,000 ns waits 2 ms and
            // 500,000 ns. It returns null so the caller re-checks, since the front entry may have
            // changed meanwhile.
            cls.wait(waitMillis, (int) (waitNanos - (1000000 * waitMillis)));
            return null;
        }
        head.next = asyncTimeout.next;
        asyncTimeout.next = null;
        return asyncTimeout;
    }

    public final void enter() {
        if (this.inQueue) {
            throw new IllegalStateException("Unbalanced enter/exit");
        }
        long timeoutNanos = timeoutNanos();
        boolean hasDeadline = hasDeadline();
        // With neither a timeout nor a deadline, nothing is queued.
        if (timeoutNanos != 0 || hasDeadline) {
            this.inQueue = true;
            Class<AsyncTimeout> cls = AsyncTimeout.class;
            synchronized (cls) {
                if (head == null) {
                    head = new AsyncTimeout();
                    Thread watchdog = new Watchdog("Okio Watchdog");
                    watchdog.setDaemon(true);
                    watchdog.start();
                }
                long now = System.nanoTime();
                if (timeoutNanos != 0 && hasDeadline) {
                    // When both are set, the earlier one wins: a 5 s timeout with a deadline 3 s
                    // away gives now + 3 s.
                    this.timeoutAt = Math.min(timeoutNanos, deadlineNanoTime() - now) + now;
                } else if (timeoutNanos != 0) {
                    this.timeoutAt = now + timeoutNanos;
                } else if (hasDeadline) {
                    this.timeoutAt = deadlineNanoTime();
                } else {
                    throw new AssertionError();
                }
                long remaining = this.timeoutAt - now;
                // Keep the queue sorted by time remaining
                AsyncTimeout previous = head;
                AsyncTimeout following;
                while (true) {
                    following = previous.next;
                    // Compares the time left relative to now. Using < places a new entry after
                    // others with equal times.
                    if (following == null || remaining < following.timeoutAt - now) {
                        break;
                    }
                    previous = following;
                }
                this.next = following;
                previous.next = this;
                // A new front entry may fall due before the watchdog's current wait ends, so the
                // watchdog is woken to recompute it.
                if (previous == head) {
                    cls.notify();
                }
            }
        }
    }

    public final void exit(boolean z) throws IOException {
        // Throws only when z is true and the entry had already timed out.
        if (cancelScheduled() && z) {
            throw newTimeoutException(null);
        }
    }

    /**
     * Returns false when the entry was not queued or was unlinked in time. Returns true when it
     * was no longer in the list, meaning the watchdog already took it.
     */
    public final boolean cancelScheduled() {
        if (!this.inQueue) {
            return false;
        }
        this.inQueue = false;
        synchronized (AsyncTimeout.class) {
            for (AsyncTimeout asyncTimeout = head; asyncTimeout != null; asyncTimeout = asyncTimeout.next) {
                AsyncTimeout following = asyncTimeout.next;
                if (following == this) {
                    asyncTimeout.next = this.next;
                    this.next = null;
                    return false;
                }
            }
            return true;
        }
    }

    public IOException newTimeoutException(IOException iOException) {
        InterruptedIOException interruptedIOException = new InterruptedIOException("timeout");
        if (iOException != null) {
            interruptedIOException.initCause(iOException);
        }
        return interruptedIOException;
    }

    public void timedOut() {
    }
}
