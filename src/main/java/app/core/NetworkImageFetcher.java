/*
 * Network fetch step of an image pipeline. onResponse reports the start, has the BaseMessage
 * fetcher create request state and fetch, then streams the response body into a pooled output
 * stream. While reading, it reports progress and throttled intermediate results. At end of stream
 * it lets the fetcher finish, reports success and end of the chain, and delivers the final bytes.
 * Results reach the consumer through notifyResult, which wraps the bytes in a ResourceRef and a
 * CloseableResult and closes both after delivery.
 */
package app.core;

import android.os.SystemClock;

import com.facebook.imagepipeline.memory.MemoryPooledByteBufferOutputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

public final class NetworkImageFetcher implements ResponseCallback<CloseableResult> {

    public final PooledImageEncoder encoder;

    public final ByteArrayPool2 byteArrayPool;

    public final BaseMessage networkFetcher;

    public NetworkImageFetcher(PooledImageEncoder pooledImageEncoder, ByteArrayPool2 byteArrayPool, BaseMessage baseMessage) {
        this.encoder = pooledImageEncoder;
        this.byteArrayPool = byteArrayPool;
        this.networkFetcher = baseMessage;
    }

    /**
     * Status 1 marks the final result (from finishFetch) and 0 an intermediate one (from
     * reportIntermediate). Both wrappers are closed right after onNewResult returns; if parsing or
     * delivery throws, they are closed quietly and the error is rethrown.
     */
    public static void notifyResult(EncodedInput encodedInput, int i, ResultCallback12 consumer) {
        ResourceRef of = ResourceRef.of(encodedInput.toByteBuffer());
        CloseableResult closeableResult = null;
        try {
            closeableResult = new CloseableResult(of);
            closeableResult.parseMetadata();
            consumer.onNewResult(i, closeableResult);
        } catch (Throwable th) {
            CloseableResult.closeQuietly(closeableResult);
            ResourceRef.closeSafely(of);
            throw th;
        }
        closeableResult.close();
        of.close();
    }

    @Override
    public final void onResponse(ResultCallback12<CloseableResult> consumer, ProducerContext2 producerContext) {
        producerContext.getImagePipeline().onProducerStart(producerContext, "NetworkFetchProducer");
        BaseMessage fetcher = this.networkFetcher;
        // The request state carries the consumer callbacks, the producer context as client and
        // lastUpdated used for throttling.
        final RequestHolder requestHolder = fetcher.createState(consumer, producerContext);
        fetcher.fetch(requestHolder, new Object() {
            // Copies the response into a pooled buffer, reporting progress and intermediate results
            public final void handleResponse(InputStream inputStream) throws IOException {
                TraceUtil.isTracing();
                NetworkImageFetcher networkImageFetcher = NetworkImageFetcher.this;
                PooledImageEncoder pooledImageEncoder = networkImageFetcher.encoder;
                ByteArrayPool2 pool = networkImageFetcher.byteArrayPool;
                MemoryPooledByteBufferOutputStream outputStream = pooledImageEncoder.newOutputStream();
                // A 16384-byte scratch array is borrowed from the pool and released on both the
                // normal and the error path.
                byte[] buffer = pool.get(16384);
                try {
                    while (true) {
                        int read = inputStream.read(buffer);
                        // A negative read means end of stream; a zero-length read just loops
                        // again.
                        if (read < 0) {
                            break;
                        }
                        if (read > 0) {
                            outputStream.write(buffer, 0, read);
                            networkImageFetcher.reportIntermediate(outputStream, requestHolder);
                            // Estimated progress, since the total size is not known
                            float progress = 1.0f - ((float) Math.exp(-outputStream.f / 50000.0d));
                            // When f is 50000, progress is 1 - e^-1, about 0.63; the value
                            // approaches 1 but never reaches it.
                            requestHolder.callbacks.onProgressUpdate(progress);
                        }
                    }
                    networkImageFetcher.networkFetcher.onFetchCompleted(requestHolder);
                    networkImageFetcher.finishFetch(outputStream, requestHolder);
                } catch (Throwable th) {
                    pool.release(buffer);
                    outputStream.close();
                    throw th;
                }
                // The stream is closed only after finishFetch has delivered the result built from
                // its toByteBuffer.
                pool.release(buffer);
                outputStream.close();
                TraceUtil.isTracing();
            }
        });
    }

    /**
     * The fetcher's extra map, given the encoded size, is built only when the pipeline says it
     * needs one. Success and chain end are then reported, the network extra is dropped from the
     * context, and the final result is delivered.
     */
    public final void finishFetch(EncodedInput encodedInput, RequestHolder requestHolder) {
        int size = encodedInput.size();
        ProducerContext2 producerContext = requestHolder.client;
        HashMap hashMap = null;
        if (producerContext.getImagePipeline().requiresExtraMap(producerContext, "NetworkFetchProducer")) {
            hashMap = this.networkFetcher.getExtraMap(requestHolder, size);
        }
        PipelineListener listener = producerContext.getImagePipeline();
        listener.onProducerSucceeded(producerContext, "NetworkFetchProducer", hashMap);
        listener.onProducerChainEnd(producerContext, "NetworkFetchProducer", true);
        producerContext.removeExtra("network");
        notifyResult(encodedInput, 1, requestHolder.callbacks);
    }

    // Sends an intermediate result at most once every 100 ms
    public final void reportIntermediate(EncodedInput encodedInput, RequestHolder requestHolder) {
        ProducerContext2 producerContext = requestHolder.client;
        // Intermediate results are sent only when the context has a producer listener and
        // isPrefetch is true.
        if (producerContext.getProducerListener().get() != null && producerContext.isPrefetch()) {
            long uptimeMillis = SystemClock.uptimeMillis();
            // With lastUpdated at 1000 ms, a chunk at 1050 is skipped, and one at 1100 is sent and
            // moves lastUpdated to 1100.
            if (uptimeMillis - requestHolder.lastUpdated >= 100) {
                requestHolder.lastUpdated = uptimeMillis;
                producerContext.getImagePipeline().onProducerEvent(producerContext, "NetworkFetchProducer", "intermediate_result");
                notifyResult(encodedInput, 0, requestHolder.callbacks);
            }
        }
    }
}
