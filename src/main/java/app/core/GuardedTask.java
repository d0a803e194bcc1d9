/*
 * Holds a volatile flag that markSet sets and that onDispatch and checkNotSet read. While the flag
 * is still clear, onDispatch first hands the continuation to Preconditions2.resolveState.
 */
package app.core;

public final class GuardedTask<T> extends ScopedTask<T> {
    @Override
    public final void onDispatch(Object continuation) {
        if (!this.threadLocalIsSet) {
            Preconditions2.resolveState(continuation);
            throw null;
        }
        throw null;
    }

    public final void checkNotSet() {
        if (this.threadLocalIsSet) {
            throw null;
        }
        throw null;
    }

    public final void markSet() {
        this.threadLocalIsSet = true;
        throw null;
    }

    private volatile boolean threadLocalIsSet;
}
