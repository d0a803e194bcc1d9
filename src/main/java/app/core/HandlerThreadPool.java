/*
 * Three maps keyed by thread name hold the thread, its user count and a pending quit deadline.
 * Every method is static synchronized, so the maps change together under one lock. acquireThread
 * creates and starts a thread on first use, and later calls only add a user. releaseThread removes
 * a user; the last release quits the thread after a delay that honors the latest deadline asked
 * for by earlier releasers.
 */
package app.core;

import android.os.HandlerThread;

import java.util.concurrent.ConcurrentHashMap;

// Shares named HandlerThreads between users and quits a thread once its last user releases it
public final class HandlerThreadPool {

    public static final ConcurrentHashMap<String, HandlerThread> threads = new ConcurrentHashMap<>();

    public static final ConcurrentHashMap<String, Integer> refCounts = new ConcurrentHashMap<>();

    // Earliest time at which a thread may be quit
    public static final ConcurrentHashMap<String, Long> quitTimes = new ConcurrentHashMap<>();

    public static synchronized HandlerThread acquireThread(String str) {
        HandlerThread handlerThread;
        ConcurrentHashMap<String, HandlerThread> concurrentHashMap = threads;
        handlerThread = concurrentHashMap.get(str);
        if (handlerThread == null) {
            // Priority 0 is the default Android thread priority.
            handlerThread = new HandlerThread(str, 0);
            handlerThread.start();
            concurrentHashMap.put(str, handlerThread);
            // A new thread starts with one user, the caller.
            refCounts.put(str, 1);
        } else {
            ConcurrentHashMap<String, Integer> concurrentHashMap2 = refCounts;
            // get cannot return null here, because threads and refCounts entries are always added
            // and removed together under the class lock.
            concurrentHashMap2.put(str, Integer.valueOf(concurrentHashMap2.get(str).intValue() + 1));
        }
        return handlerThread;
    }

    @Deprecated
    public static synchronized void postTask(Runnable runnable) {
        // Unrelated to the named threads: the runnable is wrapped in a RunnableTask and queued
        // through ThreadPoolUtil.executeSerial.
        ThreadPoolUtil.executeSerial(new RunnableTask(runnable));
    }

    public static synchronized void releaseThread(String str, long j) {
        ConcurrentHashMap<String, Integer> concurrentHashMap = refCounts;
        // Releasing a name that holds no count is ignored.
        if (concurrentHashMap.containsKey(str)) {
            int intValue = concurrentHashMap.get(str).intValue() - 1;
            if (intValue == 0) {
                concurrentHashMap.remove(str);
                HandlerThread remove = threads.remove(str);
                ConcurrentHashMap<String, Long> concurrentHashMap2 = quitTimes;
                if (concurrentHashMap2.containsKey(str)) {
                    // Remaining time to a stored deadline competes with the caller's delay: a
                    // deadline 5000 ms away and j = 1000 give a 5000 ms quit delay, while a
                    // deadline already past leaves j.
                    j = Math.max(j, concurrentHashMap2.remove(str).longValue() - System.currentTimeMillis());
                }
                if (j <= 0) {
                    ThreadHelper.stopThreads(new Thread[]{remove});
                }
                ThreadUtil.quitDelayed(remove, null, j);
            } else {
                concurrentHashMap.put(str, Integer.valueOf(intValue));
                long j2 = 0;
                // A non-zero delay from a release that is not the last is saved as an absolute
                // deadline, and only the latest deadline is kept.
                if (j != 0) {
                    long currentTimeMillis = System.currentTimeMillis() + j;
                    ConcurrentHashMap<String, Long> concurrentHashMap3 = quitTimes;
                    if (concurrentHashMap3.containsKey(str)) {
                        j2 = concurrentHashMap3.get(str).longValue();
                    }
                    concurrentHashMap3.put(str, Long.valueOf(Math.max(currentTimeMillis, j2)));
                }
            }
        }
    }

    /**
     * Same as acquireThread, so each call adds a user and needs a matching releaseThread.
     */
    public static synchronized HandlerThread getThread(String str) {
        return acquireThread(str);
    }
}
