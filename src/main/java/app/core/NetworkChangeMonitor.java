/*
 * Debounces network changes for a pair of CService instances. Each DelayedReconnect records the
 * change and, when forced, waits one second on its own single-thread executor before acting. When
 * that timer fires it shuts down its executor and finds the monitor through a weak reference. If
 * the network was reported available, it waits for the secondary service's lock, then clears the
 * reference and resets the change time.
 */
package app.core;

import cn.selrovel.library.core.service.CService;

import java.lang.ref.WeakReference;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

// 监听网络变化
public final class NetworkChangeMonitor {

    public CService primaryService;
    public CService secondaryService;
    public NetworkChangeMonitor.DelayedReconnect reconnectTask;

    public static final class DelayedReconnect {
        /**
         * Weak, so a pending timer does not keep the monitor alive. Once the monitor is collected,
         * the timer only logs and does nothing else.
         */
        public final WeakReference<NetworkChangeMonitor> ownerRef;
        public final boolean networkAvailable;
        /**
         * Set to the creation time and reset to 0 after the timer has run.
         */
        public long lastChangeTime;
        public ScheduledThreadPoolExecutor executor;

        public DelayedReconnect(NetworkChangeMonitor monitor, boolean networkAvailable, boolean force) {
            // 延迟执行的网络变化处理
            Runnable task = new Runnable() {
                @Override
                public final void run() {
                    Logger5.info("CService", "Time is up, onchanged.");
                    DelayedReconnect reconnect = DelayedReconnect.this;
                    // Locking this object makes the run exclusive with cancel(), which locks the
                    // same object. Java monitors are reentrant, so cancel() and the nested block
                    // below can take the lock again.
                    synchronized (reconnect) {
                        // Shuts down and drops the executor before the work, so this one-shot pool
                        // does not outlive its single task.
                        reconnect.cancel();
                        NetworkChangeMonitor owner = null;
                        if (reconnect.ownerRef != null) {
                            owner = reconnect.ownerRef.get();
                        }

                        if (owner != null) {
                            CService service = owner.secondaryService;
                            // The empty synchronized block does no work; it only blocks until the
                            // secondary service's monitor is free.
                            if (reconnect.networkAvailable) {
                                Logger5.info("CService", "network available, try to connect.");

                                // 仅等待服务锁释放
                                synchronized (service) {
                                }
                            }

                            synchronized (reconnect) {
                                if (reconnect.ownerRef != null) {
                                    reconnect.ownerRef.clear();
                                }

                                reconnect.lastChangeTime = 0L;
                            }
                        } else {
                            Logger5.info("CService", "BasicService is null, ignore network changed.");
                        }

                    }
                }
            };
            this.ownerRef = new WeakReference<>(monitor);
            this.networkAvailable = networkAvailable;
            this.lastChangeTime = System.currentTimeMillis();
            // Without force no executor is created and the task never runs; only the reference,
            // the flag and the time are recorded.
            if (force) {
                this.executor = new ScheduledThreadPoolExecutor(1);
                this.executor.schedule(task, 1000L, TimeUnit.MILLISECONDS);
            }

        }

        private void cancel() {
            Logger5.debug("CService", "Cancel first.");
            synchronized (this) {
                if (this.executor != null) {
                    this.executor.shutdownNow();
                    this.executor = null;
                }

            }
        }
    }
}
