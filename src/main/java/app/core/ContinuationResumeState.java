/*
 * Cancellation state for a pending continuation, with a _resumed flag that starts at 0 and is
 * changed through an atomic field updater.
 */
package app.core;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class ContinuationResumeState extends ExceptionState {
    /**
     * The updater needs _resumed to remain a volatile int field with exactly this name.
     */
    public static final AtomicIntegerFieldUpdater resumedUpdater = AtomicIntegerFieldUpdater.newUpdater(ContinuationResumeState.class, "_resumed");
    private volatile int _resumed;

    public ContinuationResumeState(PendingContinuation continuation, Throwable th, boolean z) {
        // When no cause is given, a CancellationException naming the continuation is used, so the
        // state always carries a Throwable.
        super(th == null ? new CancellationException("Continuation " + continuation + " was cancelled normally") : th, z);
        this._resumed = 0;
    }
}
