/*
 * A count-down latch that lets a caller block until a result arrives, then return the stored value
 * or rethrow the stored error. blockingGet waits only while the count is nonzero and reads the
 * public value and error fields after the latch opens. Disposal sets a volatile flag and is passed
 * on to the upstream handle, even when that handle subscribes after dispose was already called.
 */
package app.core;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.concurrent.CountDownLatch;

public abstract class BlockingValueObserver<T> extends CountDownLatch implements Observer<T>, Disposable {
    public T value;
    public Throwable error;
    public Disposable upstream;
    public volatile boolean disposed;

    public final T blockingGet() {
        if (getCount() != 0) {
            try {
                await();
            } catch (InterruptedException e) {
                // An interrupted wait cancels the upstream before rethrowing, so the source stops
                // working for a caller that has given up.
                dispose();
                throw ExceptionHelper.wrapOrThrow(e);
            }
        }
        Throwable error = this.error;
        if (error != null) {
            throw ExceptionHelper.wrapOrThrow(error);
        }
        return this.value;
    }

    @Override
    public final void dispose() {
        this.disposed = true;
        Disposable d = this.upstream;
        if (d != null) {
            d.dispose();
        }
    }

    @Override
    public final boolean isDisposed() {
        return this.disposed;
    }

    @Override
    public final void onComplete() {
        countDown();
    }

    @Override
    public final void onSubscribe(Disposable d) {
        this.upstream = d;
        // This catches a dispose that came before onSubscribe, when upstream was still null.
        if (this.disposed) {
            d.dispose();
        }
    }

    public BlockingValueObserver(int count) {
        super(count);
    }
}
