/*
 * Wraps a ListenableFuture and forwards every Future and listener call to it. The wrapped future
 * is either supplied, through from or the one-argument constructor, or built by the no-argument
 * constructor with CallbackToFutureAdapter. In that case the adapter's Completer is kept in the
 * completer field, so other code can later finish the future through it. from returns an existing
 * ChainedFuture unchanged instead of wrapping it again.
 */
package app.core;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class ChainedFuture<V> implements ListenableFuture<V> {

    /**
     * Stays null unless the no-argument constructor was used.
     */
    public CallbackToFutureAdapter.Completer<V> completer;

    public final ListenableFuture<V> delegate;

    public ChainedFuture(ListenableFuture<V> future) {
        // getClass throws NullPointerException on a null future, so a null argument fails here
        // instead of on first use.
        future.getClass();
        delegate = future;
    }

    @Override
    public V get() throws InterruptedException, ExecutionException {
        return delegate.get();
    }

    @Override
    public V get(long j, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return delegate.get(j, timeUnit);
    }

    public ChainedFuture() {
        this.delegate = CallbackToFutureAdapter.getFuture(new CallbackToFutureAdapter.Resolver<V>() {
            @Override
            public final String attachCompleter(CallbackToFutureAdapter.Completer<V> completer) {
                ChainedFuture future;
                // The check requires that no completer has been stored yet, before this one
                // replaces it.
                CommonUtils.checkState("The result can only set once!", ChainedFuture.this.completer == null);
                future = ChainedFuture.this;
                ChainedFuture.this.completer = completer;
                // The returned string serves as the adapter's debug label for this future.
                return "FutureChain[" + future + "]";
            }
        });
    }

    public static <V> ChainedFuture<V> from(ListenableFuture<V> listenablefuture) {
        return listenablefuture instanceof ChainedFuture ? (ChainedFuture<V>) listenablefuture : new ChainedFuture<>(listenablefuture);
    }

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        delegate.addListener(runnable, executor);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return delegate.cancel(mayInterruptIfRunning);
    }

    @Override
    public final boolean isCancelled() {
        return delegate.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return delegate.isDone();
    }
}
