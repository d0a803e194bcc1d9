/*
 * Bridges a success/error result callback onto a CallbackToFutureAdapter completer, so the future
 * it backs completes with either the loaded value or the reported error.
 */
package app.core;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CompleterCallback implements ResultCallback<Object> {

    public final CallbackToFutureAdapter.Completer completer;

    public CompleterCallback(CallbackToFutureAdapter.Completer completer) {
        this.completer = completer;
    }

    @Override
    public final void onError(Throwable th) {

        // We had an error, just forward it...
        this.completer.setException(th);
    }

    @Override
    public final void onSuccess(Object obj) {

        // We loaded the value, so set it.
        CallbackToFutureAdapter.Completer commonCompleterCallback = this.completer;
        // If set itself throws, that failure goes to setException, so the future still completes
        // and the error does not escape the callback.
        try {
            commonCompleterCallback.set(obj);
        } catch (Throwable t) {

            // Problem setting the result
            commonCompleterCallback.setException(t);
        }
    }
}
