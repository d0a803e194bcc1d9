/*
 * Wraps a downstream Observer3 so that a callback sees the upstream Disposable2 at subscription
 * and a ThrowingRunnable runs when the chain is disposed; every other signal is forwarded
 * unchanged. onSubscribe must come first, since it stores the upstream that the other methods
 * read. After that, dispose, onError and onComplete each swap upstream for the DISPOSED marker, so
 * only the first of them takes effect. The instance passes itself downstream as the Disposable2,
 * so downstream cancellation goes through dispose and its onDispose hook.
 */
package app.core;

import io.reactivex.functions.Consumer;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.EmptyDisposable;

public final class DisposeOnObserver<T> implements Observer3<T>, Disposable2 {

    public final Observer3<? super T> downstream;
    public final Consumer<? super Disposable2> onSubscribe;
    public final ThrowingRunnable onDispose;

    public Disposable2 upstream;

    public DisposeOnObserver(Observer3<? super T> downstream, Consumer<? super Disposable2> onSubscribe, ThrowingRunnable onDispose) {
        this.downstream = downstream;
        this.onSubscribe = onSubscribe;
        this.onDispose = onDispose;
    }

    @Override
    public final void dispose() {
        Disposable2 s = upstream;
        // The marker is set before the hook runs, so a second call does nothing. The hook and the
        // upstream dispose therefore run at most once. If the hook throws, a fatal error is
        // rethrown and any other error goes to RxErrorHandler, and the upstream is still disposed.
        if (s != DisposableHelper.DISPOSED) {
            upstream = DisposableHelper.DISPOSED;
            try {
                onDispose.run();
            } catch (Throwable ex) {
                io.reactivex.exceptions.Exceptions.throwIfFatal(ex);
                RxErrors.onError(ex);
            }
            s.dispose();
        }
    }

    @Override
    public final boolean isDisposed() {
        return upstream.isDisposed();
    }

    @Override
    public final void onNext(T t) {
        downstream.onNext(t);
    }

    @Override
    public final void onError(Throwable t) {
        Disposable2 s = upstream;
        // An error that arrives after dispose or after an earlier terminal signal goes to the
        // global handler instead of downstream.
        if (s != DisposableHelper.DISPOSED) {
            upstream = DisposableHelper.DISPOSED;
            downstream.onError(t);
        } else {
            RxErrors.onError(t);
        }
    }

    @Override
    public final void onComplete() {
        Disposable2 s = upstream;
        // A late completion, unlike a late error, is dropped silently.
        if (s != DisposableHelper.DISPOSED) {
            upstream = DisposableHelper.DISPOSED;
            downstream.onComplete();
        }
    }

    @Override
    public final void onSubscribe(Disposable2 d) {
        Observer3<? super T> downstream = this.downstream;
        // If the callback throws, the incoming disposable is disposed and EmptyDisposable.error
        // gives downstream an onSubscribe and then onError, so the usual signal order still holds.
        try {
            onSubscribe.accept(d);
        } catch (Throwable e) {
            io.reactivex.exceptions.Exceptions.throwIfFatal(e);
            d.dispose();
            upstream = DisposableHelper.DISPOSED;
            EmptyDisposable.error(e, downstream);
            return;
        }
        // validate refuses a second subscription while upstream is already set, so
        // downstream.onSubscribe runs at most once.
        if (DisposableHelper.validate(upstream, d)) {
            upstream = d;
            downstream.onSubscribe(this);
        }
    }
}
