/*
 * On confirmation, cancels a pending network fetch and reports the cancellation to the request's
 * listener and callbacks.
 */
package app.core;

import java.util.concurrent.Future;

public final class NetworkFetchCancellable extends BaseConfirmListener {
    public final Future future;
    public final FetchProducer.FetchCallback fetchContext;

    public NetworkFetchCancellable(Future future, FetchProducer.FetchCallback fetchContext) {
        this.future = future;
        this.fetchContext = fetchContext;
    }

    @Override
    public final void onConfirm() {
        // cancel(false) does not interrupt a running task and returns false when the fetch has
        // already finished or been cancelled, so listeners hear of it at most once.
        if (this.future.cancel(false)) {
            RequestHolder requestHolder = this.fetchContext.requestHolder;
            requestHolder.client.getListener().onFetchCancelled(requestHolder.client, "NetworkFetchProducer");
            requestHolder.callbacks.onCancellation();
        }
    }
}
