/*
 * Adapts a producer of CloseableResult into one of pooled byte buffers. Each consumer is wrapped
 * in a DecodeConsumer that passes on only the buffer reference of each result.
 */
package app.core;

import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.imagepipeline.producers.BaseConsumer;
import com.facebook.common.references.CloseableReference;

public final class EncodedImageProducer implements ResponseCallback<CloseableReference<PooledByteBuffer>> {
    public final ResponseCallback<CloseableResult> inputProducer;

    public final class DecodeConsumer extends BaseConsumer<CloseableResult, CloseableReference<PooledByteBuffer>> {

        public DecodeConsumer(Consumer consumer) {
            super(consumer);
        }

        @Override
        public final void onNewResult(int status, Object result) {
            CloseableResult closeableResult = (CloseableResult) result;
            CloseableReference<PooledByteBuffer> closeableReference = null;
            try {
                // Invalid or null results are delivered as null with the same status. Otherwise a
                // new reference to bufferRef is made, and finally closes it once deliver returns
                // or throws.
                if (CloseableResult.isValid(closeableResult) && closeableResult != null) {
                    closeableReference = CloseableReference.of(closeableResult.bufferRef);
                }
                consumer.deliver(status, closeableReference);
            } finally {
                CloseableReference.closeSafely(closeableReference);
            }
        }
    }

    public EncodedImageProducer(ResponseCallback<CloseableResult> producer) {
        this.inputProducer = producer;
    }

    @Override
    public final void onResponse(Consumer<CloseableReference<PooledByteBuffer>> consumer, ProducerContext2 producerContext) {
        this.inputProducer.onResponse(new DecodeConsumer(consumer), producerContext);
    }
}
