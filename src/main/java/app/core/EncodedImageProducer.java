/*
 * Adapts a producer of EncodedImage into one of pooled byte buffers. Each consumer is wrapped
 * in a DecodeConsumer that passes on only the buffer reference of each result.
 */
package app.core;

import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.imagepipeline.producers.BaseConsumer;
import com.facebook.common.references.CloseableReference;

public final class EncodedImageProducer implements ResponseCallback<CloseableReference<PooledByteBuffer>> {
    public final ResponseCallback<com.facebook.imagepipeline.image.EncodedImage> inputProducer;

    public final class DecodeConsumer extends BaseConsumer<com.facebook.imagepipeline.image.EncodedImage, CloseableReference<PooledByteBuffer>> {

        public DecodeConsumer(Consumer consumer) {
            super(consumer);
        }

        @Override
        public final void onNewResult(int status, Object result) {
            com.facebook.imagepipeline.image.EncodedImage closeableResult = (com.facebook.imagepipeline.image.EncodedImage) result;
            CloseableReference<PooledByteBuffer> closeableReference = null;
            try {
                // Invalid or null results are delivered as null with the same status. Otherwise a
                // new reference to bufferRef is made, and finally closes it once deliver returns
                // or throws.
                if (com.facebook.imagepipeline.image.EncodedImage.isValid(closeableResult) && closeableResult != null) {
                    closeableReference = closeableResult.getByteBufferRef();
                }
                consumer.deliver(status, closeableReference);
            } finally {
                CloseableReference.closeSafely(closeableReference);
            }
        }
    }

    public EncodedImageProducer(ResponseCallback<com.facebook.imagepipeline.image.EncodedImage> producer) {
        this.inputProducer = producer;
    }

    @Override
    public final void onResponse(Consumer<CloseableReference<PooledByteBuffer>> consumer, ProducerContext2 producerContext) {
        this.inputProducer.onResponse(new DecodeConsumer(consumer), producerContext);
    }
}
