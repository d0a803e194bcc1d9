/*
 * Pairs a Throwable with a handled flag kept as a volatile int, so the shared handledUpdater can
 * change it atomically, for example compareAndSet from 0 to 1.
 */
package app.core;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class ExceptionState {

    public static final AtomicIntegerFieldUpdater handledUpdater = AtomicIntegerFieldUpdater.newUpdater(ExceptionState.class, "_handled");
    public final Throwable exception;

    private volatile int _handled;

    public ExceptionState(Throwable exception, boolean handled) {
        this.exception = exception;
        this._handled = handled ? 1 : 0;
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName() + '[' + this.exception + ']';
    }

}
