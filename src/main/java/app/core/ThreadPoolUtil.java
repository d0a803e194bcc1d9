/*
 * Runs ElapsedTimeTask jobs either on a shared ten-thread pool or on a lazily created
 * single-thread pool. Each task is stamped with its start time when it is submitted. taskTimes
 * maps a queued future to its task so that updateWaitTimes can measure how long queued work has
 * waited. getMaxWaitTime refreshes those times first, then takes the largest. All threads come
 * from one NamedThreadFactory, which names them and tracks them.
 */
package app.core;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public final class ThreadPoolUtil {
    public static final AtomicLong taskCount;
    public static volatile ThreadPool executor = null;
    public static final Hashtable<Integer, ThreadPool> serialExecutors = new Hashtable<>();
    public static final NamedThreadFactory threadFactory = new NamedThreadFactory();
    public static final Hashtable<ScheduledFuture<?>, ElapsedTimeTask> taskTimes = new Hashtable<>();
    /**
     * Time of the last pruning pass, which keeps passes at least 500 ms apart.
     */
    public static volatile long lastCleanTime = 0;

    static {
        synchronized (ThreadPoolUtil.class) {
            if (executor == null) {
                // Core and maximum sizes are both 10, and core timeout is allowed, so idle threads
                // exit after 30 seconds and the pool can shrink to zero.
                executor = new ThreadPool(10, 10, 30L, TimeUnit.SECONDS, threadFactory);
                executor.allowCoreThreadTimeOut(true);
            }
        }
        taskCount = new AtomicLong();
    }

    // Longest elapsed time among the tasks still queued on the given pool.
    public static long getMaxWaitTime(ThreadPool threadPool) {
        // Refreshes every queued task's elapsedTime before reading it; for example, tasks waiting
        // 120 ms and 480 ms give 480.
        updateWaitTimes(threadPool);
        long j = 0;
        for (Runnable runnable : threadPool.getQueue()) {
            ElapsedTimeTask elapsedTimeTask = taskTimes.get((ScheduledFuture) runnable);
            if (!((ScheduledFuture) runnable).isDone() && elapsedTimeTask != null) {
                j = Math.max(elapsedTimeTask.elapsedTime, j);
            }
        }
        return j;
    }

    public static void executeOnPool(ElapsedTimeTask elapsedTimeTask) {
        taskCount.getAndIncrement();
        // Stamped before submission, so the measured wait starts when the task is handed in.
        elapsedTimeTask.startTime = System.currentTimeMillis();
        executor.execute(elapsedTimeTask);
    }

    public static void executeSerial(ElapsedTimeTask elapsedTimeTask) {
        ThreadPool threadPool;
        taskCount.getAndIncrement();
        elapsedTimeTask.startTime = System.currentTimeMillis();
        synchronized (ThreadPoolUtil.class) {
            // Key 1 is the only key used, so all serial tasks share one single-thread pool. It is
            // created under the class lock, so concurrent callers cannot each create one.
            Integer num = 1;
            threadPool = serialExecutors.get(num);
            if (threadPool == null) {
                threadPool = new ThreadPool(1, 1, 3L, TimeUnit.MINUTES, threadFactory);
                threadPool.allowCoreThreadTimeOut(true);
                serialExecutors.put(num, threadPool);
            }
        }
        threadPool.execute(elapsedTimeTask);
    }

    // Drops finished tasks (at most every 500 ms), refreshes the elapsed time of the
    // queued tasks and returns the sum of those times.
    public static long updateWaitTimes(ThreadPool threadPool) {
        try {
            Hashtable<ScheduledFuture<?>, ElapsedTimeTask> hashtable = taskTimes;
            if (!hashtable.isEmpty()) {
                long currentTimeMillis = System.currentTimeMillis();
                // Because of Math.abs, a pass also runs if the clock moved backwards by 500 ms or
                // more.
                if (Math.abs(currentTimeMillis - lastCleanTime) >= 500) {
                    lastCleanTime = currentTimeMillis;
                    Iterator<Map.Entry<ScheduledFuture<?>, ElapsedTimeTask>> it = hashtable.entrySet().iterator();
                    while (it.hasNext()) {
                        if (it.next().getKey().isDone()) {
                            it.remove();
                        }
                    }
                }
            }
        } catch (Throwable th) {
            if (CommonUtils.isLoggerReady()) {
                CommonUtils.logError("ThreadPoolUtil", "clearTaskMapDoneTask() error.", th);
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = 0;
        for (Runnable runnable : threadPool.getQueue()) {
            ElapsedTimeTask elapsedTimeTask = taskTimes.get((ScheduledFuture) runnable);
            if (!((ScheduledFuture) runnable).isDone() && elapsedTimeTask != null) {
                // For example, a task started at 1000 with now at 1750 gets 750; this is stored on
                // the task and added to the sum.
                long j2 = currentTimeMillis2 - elapsedTimeTask.startTime;
                elapsedTimeTask.elapsedTime = j2;
                j += j2;
            }
        }
        return j;
    }

    public static final class NamedThreadFactory implements ThreadFactory {
        public static final CopyOnWriteArraySet<Thread> threadSet = new CopyOnWriteArraySet<>();
        public final String namePrefix = "TxLocThPool-";

        public NamedThreadFactory() {
        }

        @Override // java.util.concurrent.ThreadFactory
        public final Thread newThread(Runnable runnable) {
            // Created with the bare prefix, then renamed with its id, for example TxLocThPool-42.
            Thread thread = new Thread(null, runnable, this.namePrefix, 0L);
            thread.setName(this.namePrefix + thread.getId());
            threadSet.add(thread);
            int size = threadSet.size();
            Iterator<Thread> it = threadSet.iterator();
            while (it.hasNext()) {
                Thread next = it.next();
                // The new thread is not started yet and so is not alive; excluding it keeps it
                // from being removed along with dead threads.
                if (!next.isAlive() && next != thread) {
                    threadSet.remove(next);
                }
            }
            int size2 = threadSet.size();
            LogUtil.logVerboseTagged("ThreadPoolUtil", "create newThread: " + thread.getName() + ", curThreadSetSize=" + size2 + ", add 1, clear " + (size2 - size));
            return thread;
        }
    }
}
