/*
 * Merges a list of listenable futures into one future that yields a list of their results, and
 * sets everything up in the constructor. The constructor builds the combined future through
 * CallbackToFutureAdapter, fills one result slot per input, and registers a ResultCollector on
 * each input with its index and the given executor. The listener, cancel, done and timed get calls
 * all go to the combined future. The untimed get first waits on each input itself, and cancel
 * reaches every input before the combined future.
 */
package app.core;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

public final class CombinedFuture<V> implements ListenableFuture {
    /**
     * Completer of combinedFuture; the constructor needs it set by the time getFuture returns,
     * because the empty-input path calls set on it directly.
     */
    public CallbackToFutureAdapter.Completer<List<V>> completer;
    public ArrayList futures;
    public final ListenableFuture<List<V>> combinedFuture;
    /**
     * Holds one slot per input, in input order, so the collector given index i owns slot i.
     */
    public ArrayList results;
    /**
     * Starts at the number of inputs.
     */
    public final AtomicInteger pendingCount;
    public final boolean failFast;

    @Override
    public final Object get(final long timeout, final TimeUnit unit) throws ExecutionException, InterruptedException, TimeoutException {
        // Waits only on the combined future; unlike get(), it does not wait on the inputs one by
        // one.
        return (List<V>) this.combinedFuture.get(timeout, unit);
    }

    // Waits for the input futures in order; in fail-fast mode it stops at the first failed one.
    @Override
    public final Object get() throws ExecutionException, InterruptedException {
        ArrayList futures = this.futures;
        if (futures != null && !this.combinedFuture.isDone()) {
            outer:
            for (Object object : futures) {
                Future future = (ListenableFuture) object;
                while (!future.isDone()) {
                    try {
                        // Any failure other than an Error or an interrupt is swallowed here; the
                        // combined future's own get at the end reports the outcome.
                        future.get();
                    } catch (Error error) {
                        throw error;
                    } catch (InterruptedException interruptedException) {
                        throw interruptedException;
                    } catch (Throwable ignored) {
                        // Without fail-fast, a failed input just ends its wait and the loop goes
                        // on to the next input.
                        if (this.failFast) {
                            break outer;
                        }
                    }
                }
            }
        }
        return (List) this.combinedFuture.get();
    }

    public CombinedFuture(ArrayList futures, boolean failFast, TaskExecutor executor) {
        this.futures = futures;
        this.results = new ArrayList<>(futures.size());
        this.failFast = failFast;
        this.pendingCount = new AtomicInteger(futures.size());
        this.combinedFuture = CallbackToFutureAdapter.getFuture(new ListFutureResolver(this));
        this.execute(new DialogShowTask(this, 1), MainExecutor.getExecutor());
        // With no inputs, the combined future completes at once with an empty list and no
        // collector is registered.
        if (this.futures.isEmpty()) {
            this.completer.set(new ArrayList<>(this.results));
            return;
        }
        // Every slot is filled with null before any collector is attached, so a collector that
        // runs at once on its executor finds its index already present.
        for (int i = 0; i < this.futures.size(); ++i) {
            this.results.add(null);
        }
        for (int i = 0; i < this.futures.size(); ++i) {
            ListenableFuture future = (ListenableFuture) this.futures.get(i);
            future.execute(new ResultCollector(this, i, future), executor);
        }
    }

    @Override
    public final void execute(Runnable runnable, Executor executor) {
        this.combinedFuture.execute(runnable, executor);
    }

    @Override
    public final boolean cancel(boolean mayInterrupt) {
        // Every input is cancelled first, and the combined future's cancel result is what gets
        // returned.
        if (this.futures != null) {
            for (Object object : this.futures) {
                ((ListenableFuture) object).cancel(mayInterrupt);
            }
        }
        return this.combinedFuture.cancel(mayInterrupt);
    }

    @Override
    public final boolean isCancelled() {
        return this.combinedFuture.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.combinedFuture.isDone();
    }
}
