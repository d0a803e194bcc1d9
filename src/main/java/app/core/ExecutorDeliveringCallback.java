/*
 * Forwards progress and async callbacks onto the given executor instead of running them on the
 * calling thread. Each event is skipped when its target callback is null; otherwise the executor
 * is required. Progress events (start, completed, error) go to callback, and success and async
 * errors go to async. An error from onError is also reported down the async path, so both
 * listeners hear about it.
 */
package app.core;

import java.util.concurrent.Executor;

public final class ExecutorDeliveringCallback implements ProgressCallback, AsyncCallback {

    private ProgressCallback callback;
    private Executor deliver;
    private AsyncCallback async;

    public ExecutorDeliveringCallback(ProgressCallback callback, Executor deliver, AsyncCallback async) {
        this.callback = callback;
        this.deliver = deliver;
        this.async = async;
    }

    @Override
    public final void onError(final String str, final Throwable th) {
        // The async listener is notified first, and is notified even when callback is null.
        onAsyncError(th);
        if (this.callback == null) {
            return;
        }
        this.deliver.execute(new Runnable() {
            @Override
            public final void run() {
                ExecutorDeliveringCallback.this.callback.onError(str, th);
            }
        });
    }

    @Override
    public final void onAsyncError(final Throwable th) {
        if (this.async == null) {
            return;
        }
        this.deliver.execute(new Runnable() {
            @Override
            public final void run() {
                ExecutorDeliveringCallback.this.async.onAsyncError(th);
            }
        });
    }

    @Override
    public final void onStart(final String str) {
        if (this.callback == null) {
            return;
        }
        this.deliver.execute(new Runnable() {
            @Override
            public final void run() {
                ExecutorDeliveringCallback.this.callback.onStart(str);
            }
        });
    }

    @Override
    public final void onCompleted(final String str) {
        if (this.callback == null) {
            return;
        }
        this.deliver.execute(new Runnable() {
            @Override
            public final void run() {
                ExecutorDeliveringCallback.this.callback.onCompleted(str);
            }
        });
    }

    @Override
    public final void onSuccess(final Object obj) {
        if (this.async == null) {
            return;
        }
        this.deliver.execute(new Runnable() {
            @Override
            public final void run() {
                // A throw from the success handler is caught and re-posted as an async error, so
                // it reaches the listener instead of escaping into the executor's thread.
                try {
                    ExecutorDeliveringCallback.this.async.onSuccess(obj);
                } catch (Throwable th) {
                    ExecutorDeliveringCallback.this.onAsyncError(th);
                }
            }
        });
    }
}
