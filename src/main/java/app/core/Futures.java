/*
 * Helpers that connect ListenableFuture results to callbacks and completers. propagateTo adds a
 * CallbackRunnable to the source future, which runs on the given executor after the source
 * finishes. That runnable reads the finished result and passes success or failure to a
 * FutureCallback built around the completer. When asked, propagateTo also adds a
 * CancellationPropagator listener to the completer's future. transform adds a ChainingFuture to
 * the source future and returns it.
 */
package app.core;

import androidx.concurrent.futures.AbstractResolvableFuture;
import com.google.common.util.concurrent.ListenableFuture;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public final class Futures {

    public static final class CallbackRunnable<V> implements Runnable {
        public final Future<V> future;
        public final ResultCallback<? super V> callback;

        public CallbackRunnable(ListenableFuture listenableFuture, ResultCallback callback) {
            this.future = listenableFuture;
            this.callback = callback;
        }

        @Override // java.lang.Runnable
        public final void run() {
            // Sends an ExecutionException to the callback as its cause, so the callback sees the
            // task's own failure; runtime exceptions and errors are passed on unchanged.
            V value;
            ResultCallback<? super V> resultCallback = this.callback;
            try {
                value = Futures.getDone(this.future);
            } catch (ExecutionException e) {
                resultCallback.onError(e.getCause());
                return;
            } catch (RuntimeException | Error e) {
                resultCallback.onError(e);
                return;
            }
            resultCallback.onSuccess(value);
        }

        @Override
        public final String toString() {
            return CallbackRunnable.class.getSimpleName() + "," + this.callback;
        }
    }

    /**
     * The future must already be done, otherwise checkState fails, so this call never waits for a
     * result.
     */
    public static <V> V getDone(Future<V> future) throws ExecutionException {
        boolean done = future.isDone();
        CommonUtils.checkState("Future was expected to be done, " + future, done);
        return (V) getUninterruptibly(future);
    }

    public static <V> V getUninterruptibly(Future<V> future) throws ExecutionException {
        boolean interrupted = false;
        while (true) {
            V result;
            try {
                result = future.get();
            } catch (InterruptedException e) {
                interrupted = true;
                continue;
            } catch (Throwable t) {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                throw t;
            }
            // restore the interrupt flag swallowed while waiting
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
            return result;
        }
    }

    public static <V> CompletedFuture.Success immediateResult(V value) {
        // Every null result shares the single NULL_RESULT instance.
        return value == null ? CompletedFuture.Success.NULL_RESULT : new CompletedFuture.Success<>(value);
    }

    public static <V> ListenableFuture<V> nonCancellationPropagating(ListenableFuture<V> listenableFuture) {
        // getClass() throws NullPointerException on a null argument before any work is done.
        listenableFuture.getClass();
        // A future that is already done is returned as is; only pending ones are wrapped.
        return listenableFuture.isDone() ? listenableFuture : CallbackToFutureAdapter.a(new CallbackDispatcher(listenableFuture, 8));
    }

    public static void propagateTo(boolean propagateCancellation, ListenableFuture listenableFuture, CallbackToFutureAdapter.a completer, TaskExecutor executor) {
        listenableFuture.getClass();
        executor.getClass();
        FutureCallback futureCallback = new FutureCallback(completer);
        listenableFuture.execute(new CallbackRunnable(listenableFuture, futureCallback), executor);
        if (propagateCancellation) {
            CancellationPropagator cancellationPropagator = new CancellationPropagator(listenableFuture);
            TaskExecutor listenerExecutor = CollectionUtils2.executor();
            // When the completer has no future, no cancellation listener is added.
            AbstractResolvableFuture resolvableFuture = completer.c;
            if (resolvableFuture != null) {
                resolvableFuture.c(cancellationPropagator, listenerExecutor);
            }
        }
    }

    public static ChainingFuture transform(ListenableFuture listenableFuture, AsyncTransform function, Executor executor) {
        ChainingFuture chainingFuture = new ChainingFuture(function, listenableFuture);
        listenableFuture.execute(chainingFuture, executor);
        return chainingFuture;
    }
}
