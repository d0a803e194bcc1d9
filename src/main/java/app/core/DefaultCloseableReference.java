/*
 * A CloseableReference whose finalizer reports references that were garbage-collected without
 * close(). It logs the identity hashes and the referent's class, passes the shared reference and
 * the creation stack trace to the leak handler if one is set, then closes the reference. clone
 * makes a new reference over the same SharedReference.
 */
package app.core;

import com.facebook.common.references.SharedReference;
import com.facebook.common.references.CloseableReference;

public final class DefaultCloseableReference<T> extends CloseableReference<T> {
    @Override
    public final void finalize() throws Throwable {
        try {
            // The lock covers only the isClosed read; a reference that was already closed returns
            // quietly, and super.finalize still runs in the finally block.
            synchronized(this) {
                if(this.isClosed) {
                    return;
                }
            }

            Object object = this.sharedReference.get();
            LogUtil.logWarnFormatTag(
                    "DefaultCloseableReference",
                    "Finalized without closing: %x %x (type = %s)",
                    new Object[]{System.identityHashCode(this), System.identityHashCode(this.sharedReference), object == null ? null : object.getClass().getName()});
            CloseableReference.LeakHandler leakHandler = this.leakHandler;
            if(leakHandler != null) {
                leakHandler.reportLeak((SharedReference<Object>) this.sharedReference, this.stacktrace);
            }

            this.close();
        }
        finally {
            super.finalize();
        }
    }

    @Override
    public final CloseableReference<T> clone() {
        // Cloning an invalid reference fails the state check. A fresh Throwable records the clone
        // site only when the original was tracking a stack trace.
        Preconditions2.checkState(this.isValid());
        return new DefaultCloseableReference<>(this.sharedReference, this.leakHandler, this.stacktrace != null ? new Throwable() : null);
    }

    public DefaultCloseableReference(Object object, ResultCallback4 resultCallback4, CloseableReference.LeakHandler leakHandler, Throwable throwable, boolean z) {
        super(object, resultCallback4, leakHandler, throwable, z);
    }

    public DefaultCloseableReference(SharedReference sharedReference, CloseableReference.LeakHandler leakHandler, Throwable throwable) {
        super(sharedReference, leakHandler, throwable);
    }

}
