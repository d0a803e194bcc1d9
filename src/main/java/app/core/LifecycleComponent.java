/*
 * Runs onStart and onStop at most once per start and stop cycle, guarded by one lock and a started
 * flag.
 */
package app.core;

public abstract class LifecycleComponent {

    public final byte[] lock = new byte[0];
    public volatile boolean started = false;

    public abstract String getTag();

    /**
     * Reads the flag under the lock, so it waits while a start or stop is in progress.
     */
    public final boolean isRunning() {
        boolean z;
        synchronized (this.lock) {
            z = this.started;
        }
        return z;
    }

    public abstract void onStart();

    public abstract void onStop();

    /**
     * Returns -1 if already started, else 0. The flag is set before onStart runs, and both hooks
     * run while the lock is held.
     */
    public int start() {
        synchronized (this.lock) {
            if (this.started) {
                return -1;
            }
            this.started = true;
            if (DebugLogger.isLoggerReady()) {
                DebugLogger.logDebug(getTag(), "startup()");
            }
            onStart();
            return 0;
        }
    }

    public final void stop() {
        synchronized (this.lock) {
            if (this.started) {
                if (DebugLogger.isLoggerReady()) {
                    DebugLogger.logDebug(getTag(), "shutdown()");
                }
                onStop();
                this.started = false;
            }
        }
    }
}
