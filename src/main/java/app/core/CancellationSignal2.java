/*
 * Holds a cancel flag and one listener, guarded by the object's own monitor. setCancelListener
 * waits while busy is true, swaps in the listener, and calls it at once if cancellation already
 * happened.
 */
package app.core;

@Deprecated
public final class CancellationSignal2 {

    public boolean busy;
    public boolean cancelled;
    public OnCancelListener cancelListener;

    public interface OnCancelListener {
        void onCancel();
    }

    public final void setCancelListener(OnCancelListener listener) {
        OnCancelListener cb;
        synchronized (this) {
            while (true) {
                if (!this.busy) {
                    // Passing the listener already set returns early, even when cancelled, so that
                    // listener is not called again here.
                    if (this.cancelListener == listener) {
                        return;
                    }
                    this.cancelListener = listener;
                    if (!this.cancelled) {
                        return;
                    } else {
                        cb = listener;
                        break;
                    }
                } else {
                    // An interrupt is swallowed and the loop re-checks busy, so waiting ends only
                    // once busy is false.
                    try {
                        wait();
                    } catch (InterruptedException e) {
                    }
                }
            }
        }
        // Already cancelled: notify the new listener outside the lock.
        cb.onCancel();
    }
}
