/*
 * Maps an input future to an output future by applying a function to the input's value, and
 * reports the final outcome through the inherited completer e. run reads the input with dj1.b,
 * turns input cancellation into cancel(false) and input failure into setException with the cause,
 * then calls the function and watches the returned future with a callback on the v43.A() executor.
 * cancel, run and get share three pieces of state: the one-slot cancellationQueue that passes the
 * interrupt flag from cancel to run, the completionLatch that opens when run ends, and the
 * volatile outputFuture.
 */
package app.core;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.lang.reflect.UndeclaredThrowableException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import app.core.bj1;
import app.core.dj1;
import app.core.hc2;
import app.core.v43;
import app.core.vb;

public final class ChainingFuture<I, O> extends bj1<O> implements Runnable
{
    public vb<? super I, ? extends O> function;
    public hc2<? extends I> inputFuture;
    public volatile hc2<? extends O> outputFuture;
    public final LinkedBlockingQueue<Boolean> cancellationQueue;
    public final CountDownLatch completionLatch;

    public ChainingFuture(vb<? super I, ? extends O> function, hc2<? extends I> inputFuture) {
        this.cancellationQueue = new LinkedBlockingQueue<>(1);
        this.completionLatch = new CountDownLatch(1);
        this.function = function;
        if (inputFuture == null) {
            // A null input future is rejected at once; throw null raises a NullPointerException.
            throw null;
        } else {
            this.inputFuture = inputFuture;
        }
    }

    /**
     * Blocks until an element arrives, retrying take after each interrupt, and sets the thread's
     * interrupt flag again on exit so the interrupt is not lost.
     */
    public static <V> V takeUninterruptibly(LinkedBlockingQueue<V> queue) {
        boolean interrupted = false;

        try {
            while(true) {
                try {
                    return queue.take();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public final boolean cancel(boolean mayInterruptIfRunning) {
        // Only the call that actually cancels the backing future d goes on; any other call returns
        // false and touches neither the queue nor the inner futures.
        if (!super.d.cancel(mayInterruptIfRunning)) {
            return false;
        } else {
            // put the flag without giving up on interrupts, then restore the interrupt state
            boolean interrupted = false;
            try {
                while (true) {
                    try {
                        // The flag is put only after d is cancelled, so run, which checks
                        // isCancelled and then takes from this queue, waits for this put rather
                        // than missing the flag.
                        this.cancellationQueue.put(mayInterruptIfRunning);
                        break;
                    } catch (InterruptedException e) {
                        interrupted = true;
                    }
                }
            } finally {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }

            // Fields are copied to locals because run and the output callback set them to null
            // concurrently.
            Future<? extends I> inputFuture = this.inputFuture;
            if (inputFuture != null) {
                inputFuture.cancel(mayInterruptIfRunning);
            }

            Future<? extends O> outputFuture = this.outputFuture;
            if (outputFuture != null) {
                outputFuture.cancel(mayInterruptIfRunning);
            }

            return true;
        }
    }

    public final O get() throws InterruptedException, ExecutionException {
        // Waiting on the input and then the latch ensures run has stored outputFuture before it is
        // read; failures from the input or output surface from their own get calls.
        if (!super.d.isDone()) {
            Future<? extends I> inputFuture = this.inputFuture;
            if (inputFuture != null) {
                inputFuture.get();
            }

            this.completionLatch.await();
            Future<? extends O> outputFuture = this.outputFuture;
            if (outputFuture != null) {
                outputFuture.get();
            }
        }
        return super.d.get();
    }

    public final O get(long timeout, TimeUnit unit) throws TimeoutException, ExecutionException, InterruptedException {
        if (!super.d.isDone()) {
            TimeUnit nanos = TimeUnit.NANOSECONDS;
            if (unit != nanos) {
                // All waits are counted in nanoseconds so that elapsed spans can be subtracted:
                // for 1 second with a 300 ms input wait, 700,000,000 ns remain for the latch, and
                // what is left after that goes to the output and d.
                timeout = nanos.convert(timeout, unit);
                unit = nanos;
            }

            Future<? extends I> inputFuture = this.inputFuture;
            if (inputFuture != null) {
                long inputStart = System.nanoTime();
                inputFuture.get(timeout, unit);
                timeout -= Math.max(0L, System.nanoTime() - inputStart);
            }

            long latchStart = System.nanoTime();
            if (!this.completionLatch.await(timeout, unit)) {
                throw new TimeoutException();
            }

            timeout -= Math.max(0L, System.nanoTime() - latchStart);
            Future<? extends O> outputFuture = this.outputFuture;
            if (outputFuture != null) {
                outputFuture.get(timeout, unit);
            }
        }

        return super.d.get(timeout, unit);
    }

    public final void run() {
        try {
            try {
                Object input;
                try {
                    input = dj1.b(this.inputFuture);
                } catch (CancellationException ex) {
                    this.cancel(false);
                    return;
                } catch (ExecutionException ex) {
                    Throwable cause = ex.getCause();
                    CallbackToFutureAdapter.Completer<O> completer = this.e;
                    if (completer != null) {
                        completer.setException(cause);
                    }
                    return;
                }
                final hc2<? extends O> output = this.function.apply((I) input);

                // outputFuture is published before the cancellation check, so a concurrent cancel
                // either sees the output and cancels it, or is seen here and applied with the flag
                // it queued.
                this.outputFuture = output;
                if (super.d.isCancelled()) {
                    output.cancel((Boolean)takeUninterruptibly(this.cancellationQueue));
                    this.outputFuture = null;
                } else {
                    // The callback forwards the output's value, cancellation or failure cause to
                    // this future, then clears outputFuture.
                    output.c(new Runnable() {
                        public final void run() {
                            try {
                                Object value = dj1.b(output);
                                CallbackToFutureAdapter.Completer completer = ChainingFuture.this.e;
                                if (completer != null) {
                                    completer.set(value);
                                }
                            } catch (CancellationException ex) {
                                ChainingFuture.this.cancel(false);
                            } catch (ExecutionException ex) {
                                Throwable cause = ex.getCause();
                                CallbackToFutureAdapter.Completer completer = ChainingFuture.this.e;
                                if (completer != null) {
                                    completer.setException(cause);
                                }
                            } finally {
                                ChainingFuture.this.outputFuture = null;
                            }
                        }
                    }, v43.A());
                }

            } catch (UndeclaredThrowableException ex) {
                Throwable cause = ex.getCause();
                CallbackToFutureAdapter.Completer<O> completer = this.e;
                if (completer != null) {
                    completer.setException(cause);
                }
            } catch (Exception ex) {
                CallbackToFutureAdapter.Completer<O> completer = this.e;
                if (completer != null) {
                    completer.setException(ex);
                }
            } catch (Error ex) {
                CallbackToFutureAdapter.Completer<O> completer = this.e;
                if (completer != null) {
                    completer.setException(ex);
                }
            }
        } finally {
            // Runs on every exit, including the early returns, so callers blocked in the latch
            // await always continue.
            this.function = null;
            this.inputFuture = null;
            this.completionLatch.countDown();
        }

    }
}
