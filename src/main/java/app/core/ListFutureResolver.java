/*
 * Resolver for CallbackToFutureAdapter that stores the adapter's completer on a shared
 * CombinedFuture, so that future can later complete the combined list result.
 */
package app.core;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.List;

public final class ListFutureResolver implements CallbackToFutureAdapter.Resolver<List<Object>> {
    public final CombinedFuture future;

    public ListFutureResolver(CombinedFuture future) {
        this.future = future;
    }

    @Override
    public final String attachCompleter(CallbackToFutureAdapter.Completer completer) {
        CombinedFuture combinedFuture = this.future;
        // A completer may be attached only once; a second attach throws here instead of replacing
        // the first one.
        Preconditions.checkState("The result can only set once!", combinedFuture.completer == null);
        combinedFuture.completer = completer;
        return "ListFuture[" + this + "]";
    }
}
