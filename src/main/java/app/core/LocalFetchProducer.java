/*
 * Base for producers that read an image from a local source on a background executor. onResponse
 * wraps the request in a LocalFetchTask, links that task to the context through a
 * FetchCancelListener, and queues it on fetchExecutor. Subclasses supply getLocalImage and a
 * producer name, and can call decodeStream to turn an InputStream into a EncodedImage backed by
 * a pooled buffer.
 */
package app.core;

import com.facebook.imagepipeline.request.ImageRequest;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Executor;

public abstract class LocalFetchProducer implements ResponseCallback<com.facebook.imagepipeline.image.EncodedImage> {
    public final Executor fetchExecutor;
    public final PooledImageEncoder pooledByteBufferFactory;

    public LocalFetchProducer(Executor executor, PooledImageEncoder pooledImageEncoder) {
        this.fetchExecutor = executor;
        this.pooledByteBufferFactory = pooledImageEncoder;
    }

    public abstract com.facebook.imagepipeline.image.EncodedImage getLocalImage(ImageRequest imageRequest) throws IOException;

    public abstract String getProducerName();

    @Override
    public final void onResponse(ResultConsumer<com.facebook.imagepipeline.image.EncodedImage> resultConsumer, ProducerContext2 producerContext2) {
        ProducerEventListener imagePipeline = producerContext2.getImagePipeline();
        ImageRequest imageRequest = producerContext2.getImageRequest();
        producerContext2.putExtra("local", "fetch");
        // The listener and context are passed twice: once for the base runnable and once for the
        // task's own reporting in produceResult.
        LocalFetchTask localFetchTask = new LocalFetchTask(this, resultConsumer, imagePipeline, producerContext2, getProducerName(), imageRequest, imagePipeline, producerContext2);
        // The callback is added before the task is queued, so the context can already reach it
        // through onConfirm when it starts running.
        producerContext2.addCallbacks(new FetchCancelListener(localFetchTask));
        this.fetchExecutor.execute(localFetchTask);
    }

    public final com.facebook.imagepipeline.image.EncodedImage decodeStream(InputStream inputStream, int i) throws IOException {
        PooledImageEncoder pooledImageEncoder = this.pooledByteBufferFactory;
        BufferReference reference = null;
        com.facebook.imagepipeline.image.EncodedImage closeableResult;
        try {
            // A length of 0 or less selects the one-argument conversion; any positive value, say
            // 4096, is passed on to the two-argument overload.
            if (i <= 0) {
                reference = BufferReference.wrap(pooledImageEncoder.toPooledReference(inputStream));
            } else {
                reference = BufferReference.wrap(pooledImageEncoder.toPooledReference(inputStream, i));
            }
            closeableResult = new com.facebook.imagepipeline.image.EncodedImage(reference);
        } catch (Throwable e) {
            // On any failure the stream is closed and the reference is released before the same
            // error is rethrown. The reference is still null if the conversion itself threw.
            StreamCloser.closeQuietly(inputStream);
            BufferReference.closeSafely(reference);
            throw e;
        }
        StreamCloser.closeQuietly(inputStream);
        // This method drops its own reference on both paths; the returned result was built from it
        // just before.
        reference.close();
        return closeableResult;
    }
}
