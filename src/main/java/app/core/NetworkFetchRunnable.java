/*
 * Performs one blocking network fetch for a request. It opens a connection to the request's source
 * URI through UrlConnectionFetcher, stamps the completion time from the fetcher's clock and hands
 * the response stream to the callback. Any IOException, whether from opening or from reading, is
 * routed to reportFailure. The finally block releases the stream and the connection on every path.
 */
package app.core;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public final class NetworkFetchRunnable implements Runnable {
    public final UrlConnectionFetcher fetcher;

    public final UrlConnectionFetcher.RequestState fetchRequest;

    public final NetworkFetchStage.FetchCallback streamConsumer;

    public NetworkFetchRunnable(UrlConnectionFetcher fetcher, UrlConnectionFetcher.RequestState fetchRequest,
            NetworkFetchStage.FetchCallback streamConsumer) {
        this.fetcher = fetcher;
        this.fetchRequest = fetchRequest;
        this.streamConsumer = streamConsumer;
    }

    @Override
    public final void run() {


        UrlConnectionFetcher fetcher = this.fetcher;
        UrlConnectionFetcher.RequestState request = this.fetchRequest;
        NetworkFetchStage.FetchCallback callback = this.streamConsumer;
        HttpURLConnection httpURLConnection = null;

        InputStream inputStream = null;
        try {
            // The fetch time is stamped right after the connection opens, before the body is read.
            // A null connection produces neither a response nor a failure callback.
            httpURLConnection = fetcher.openConnection(request.context.getRequest().sourceUri, 5);

            request.fetchCompleteTime = fetcher.clock.now();

            if (httpURLConnection != null) {
                try {
                    inputStream = httpURLConnection.getInputStream();

                    callback.onResponse(inputStream);
                } catch (IOException e) {
                    reportFailure(callback, e);
                }
            }
        } catch (IOException e2) {
            reportFailure(callback, e2);
        } finally {
            // Close errors are swallowed, so cleanup cannot raise a second failure after the
            // callback has run.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException unused) {
                }
            }
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
        }
    }

    /**
     * Reports a failed, final stage to the listener and marks the origin as network, then fails
     * the pending fetch's consumer with the same exception.
     */
    private static void reportFailure(NetworkFetchStage.FetchCallback callback, IOException e) {
        PendingFetch pendingFetch = callback.fetchState;
        RequestContext context = pendingFetch.context;
        context.getListener().onStageFailed(context, "NetworkFetchProducer", e, null);
        context.getListener().onUltimateStageReached(context, "NetworkFetchProducer", false);
        context.putOrigin("network");
        pendingFetch.consumer.onFailure(e);
    }
}
