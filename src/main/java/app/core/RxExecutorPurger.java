/*
 * Runs one background scheduled thread that regularly purges cancelled tasks from every
 * ScheduledThreadPoolExecutor whose key is in the shared executors map, and drops the ones that
 * have shut down. The static initializer reads two system properties once, at class load. They fix
 * whether purging runs and how often, and the purge executor is started only when purging is
 * enabled. scheduleCleanupNow uses compare-and-set so that only one purge executor ever stays
 * installed in purgeExecutor. PurgeTask walks a copy of the map's keys on each pass.
 */
package app.core;

import io.reactivex.internal.schedulers.RxThreadFactory;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class RxExecutorPurger {

    public static final AtomicReference<ScheduledExecutorService> purgeExecutor = new AtomicReference();
    /**
     * Raw map used as a set of executors: only its keys are read here, and PurgeTask removes the
     * keys whose executor has shut down.
     */
    public static final ConcurrentHashMap executors = new ConcurrentHashMap();
    public static final boolean purgeEnabled;
    public static final int purgePeriodSeconds;

    static {
            boolean enabled = true;
            try {
                String purgeProp = System.getProperty("rx2.purge-enabled");
                if (purgeProp != null) {
                // The match is exact and case-sensitive, so "TRUE" or "yes" turns purging off; an
                // absent property leaves it on.
                enabled = "true".equals(purgeProp);
            }
        } catch (Throwable ex) {
            // If reading the property throws, for example a SecurityException, purging stays on.
            enabled = true;
        }
        purgeEnabled = enabled;

        int period = 1;
        if (enabled) {
            try {
                String periodProp = System.getProperty("rx2.purge-period-seconds");
                if (periodProp != null) {
                    // A value that is not a number throws NumberFormatException, which the catch
                    // below turns back into 1; a value that parses is used as it is.
                    period = Integer.parseInt(periodProp);
                }
            } catch (Throwable ignore) {
                period = 1;
            }
        }
        // When purging is off the period stays 1 and nothing reads it, because scheduleCleanupNow
        // is the only reader and it is never called.
        purgePeriodSeconds = period;

        if (enabled) {
            scheduleCleanupNow();
        }
    }

    /**
     * Starts the shared purge executor unless another thread already set one.
     */
    private static void scheduleCleanupNow() {
        CAS_LOOP:
        for (;;) {
            // A non-null value means an executor is already installed, so this caller stops.
            ScheduledExecutorService exec = purgeExecutor.get();
            if (exec != null) {
                break;
            }
            // The executor is made before the CAS so it can be installed in one atomic step; a
            // thread that loses the race shuts its own copy down below.
            ScheduledExecutorService next = Executors.newScheduledThreadPool(1, new RxThreadFactory("RxSchedulerPurge"));
            do {
                if (purgeExecutor.compareAndSet(null, next)) {
                    PurgeTask task = new PurgeTask();
                    // The first pass waits one full period and then repeats every period; with the
                    // default of 1 it runs at 1s, 2s, 3s and so on.
                    next.scheduleAtFixedRate(task, (long) purgePeriodSeconds, (long) purgePeriodSeconds, TimeUnit.SECONDS);
                    break CAS_LOOP;
                } else {
                    // The CAS failed, so the current value is read again; if another thread
                    // installed an executor, the loop ends and this copy is thrown away.
                    exec = purgeExecutor.get();
                }
            } while (exec == null);
            // Reached only after another executor won the CAS, so this unused executor's thread is
            // stopped; the outer loop then sees the winner and exits.
            next.shutdownNow();
        }
    }

    public static final class PurgeTask implements Runnable {
        @Override
        public final void run() {
            // The keys are copied first so the removals below do not change the collection being
            // walked; an executor added after the copy is handled on the next pass.
            ArrayList<ScheduledThreadPoolExecutor> keys = new ArrayList<ScheduledThreadPoolExecutor>(executors.keySet());
            for (ScheduledThreadPoolExecutor k : keys) {
                if (k.isShutdown()) {
                    executors.remove(k);
                } else {
                    // purge takes cancelled Future tasks out of the executor's work queue, so they
                    // no longer wait there until their delay ends.
                    k.purge();
                }
            }
        }
    }
}
