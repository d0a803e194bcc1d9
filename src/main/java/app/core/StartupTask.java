/*
 * Run-once start hook: start sets the shared started flag under the inherited lock, so only the
 * first call reaches onStart and every later call returns -1; shutdown does nothing.
 */
package app.core;

import android.os.Looper;

public abstract class StartupTask extends LifecycleComponent {
    @Override
    public final void shutdown() {
    }

    public final int start(Looper looper) {
        synchronized (this.lock) {
            if (this.started) {
                return -1;
            }
            this.started = true;
            if (CommonUtils.isLoggerReady()) {
                CommonUtils.logDebug(getTag(), "startup()");
            }
            return onStart(looper);
        }
    }

    public abstract int onStart(Looper looper);
}
