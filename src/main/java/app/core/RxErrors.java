/*
 * Global error hooks for reactive code: resolving a scheduler from a callable and routing errors
 * that cannot be delivered. onError wraps unexpected errors and gives them to the volatile
 * errorHandler if one is set. Otherwise it hands them to the current thread's uncaught-exception
 * handler.
 */
package app.core;

import io.reactivex.functions.Consumer;

import io.reactivex.Scheduler;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.MissingBackpressureException;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.concurrent.Callable;

public final class RxErrors {
    public static volatile Consumer<? super Throwable> errorHandler;

    /**
     * Any exception from the callable, or a null result, is rethrown through ExceptionHelper.d.
     */
    public static Scheduler requireScheduler(Callable<Scheduler> callable) {
        try {
            Scheduler scheduler = callable.call();
            ArgumentChecks.requireNonNull(scheduler, "Scheduler Callable result can't be null");
            return scheduler;
        } catch (Throwable ex) {
            throw ExceptionHelper.wrapOrThrow(ex);
        }
    }

    public static void onError(Throwable e) {
        // Read once, so a concurrent change of errorHandler cannot affect this call.
        Consumer handler = errorHandler;
        if (e == null) {
            e = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        } else {
            String str = " | ";
            // The listed types pass through unchanged; anything else, e.g. an IOException, is
            // wrapped in UndeliverableException with the original as its cause.
            if (!(e instanceof OnErrorNotImplementedException) && !(e instanceof MissingBackpressureException) && !(e instanceof IllegalStateException) && !(e instanceof NullPointerException) && !(e instanceof IllegalArgumentException) && !(e instanceof CompositeException)) {
                e = new UndeliverableException(e);
            }
        }
        if (handler != null) {
            try {
                handler.accept(e);
                return;
            } catch (Throwable t) {
                t.printStackTrace();
                Thread currentThread = Thread.currentThread();
                currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, t);
            }
        }
        e.printStackTrace();
        Thread currentThread2 = Thread.currentThread();
        currentThread2.getUncaughtExceptionHandler().uncaughtException(currentThread2, e);
    }
}
