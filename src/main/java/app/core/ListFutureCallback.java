/*
 * Completes a future-adapter completer with a list and then cancels the paired scheduled timeout.
 * Success copies the delivered list into a new ArrayList. An error completes with an empty
 * unmodifiable list rather than with the exception.
 */
package app.core;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ScheduledFuture;

/**
 * 列表异步请求结果处理器
 */
public final class ListFutureCallback implements ResultCallback {
    public final CallbackToFutureAdapter.Completer completer;
    public final ScheduledFuture timeoutFuture;

    public ListFutureCallback(CallbackToFutureAdapter.Completer completer, ScheduledFuture timeoutFuture) {
        this.completer = completer;
        this.timeoutFuture = timeoutFuture;
    }

    @Override
    public final void onError(Throwable th) {
        completer.set(Collections.unmodifiableList(Collections.emptyList()));
        // Cancelling after completion keeps the timeout task from acting on an already settled
        // result; true allows it to be interrupted if it is running.
        this.timeoutFuture.cancel(true);
    }

    @Override
    public final void onSuccess(Object obj) {
        completer.set(new ArrayList((List) obj));
        this.timeoutFuture.cancel(true);
    }
}
