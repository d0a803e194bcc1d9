/*
 * Wraps a producer run as a data source whose results are reference-counted resources. The
 * constructor starts the producer at once, passing it a ProducerDataSource that wraps this one.
 * close cancels the request if no result has finished yet.
 */
package app.core;

import com.facebook.datasource.AbstractDataSource;

import java.util.HashMap;

/**
 * 通过 Producer 获取结果的数据源
 */
public final class ProducerDataSource2<T> extends AbstractDataSource<T> {
    public final ImageRequestContext2 imageRequest;
    public final ChainedProducerListener requestListener;

    public ProducerDataSource2(
            ResponseCallback producer,
            ImageRequestContext2 producerContext,
            ChainedProducerListener requestListener) {
        super();
        Checks.checkParameterNotNull(producer, "producer");
        HashMap extras = producerContext.extras;
        imageRequest = producerContext;
        this.requestListener = requestListener;

        Tracer.isTracing();
        // The context's extras are stored in the inherited field a before the producer starts.
        this.a = extras;

        Tracer.isTracing();
        requestListener.onProducerFinishWithSuccess(this.imageRequest);
        Tracer.isTracing();
        producer.onResponse(new ProducerDataSource(this), this.imageRequest);
    }

    @Override
    public boolean close() {
        if (!super.close()) {
            return false;
        }
        // Only an unfinished request is reported to the listener and cancelled; a finished one is
        // just closed.
        if (!isFinished()) {
            requestListener.onProducerStart(imageRequest);
            imageRequest.cancel();
        }
        return true;
    }

    @Override
    public void d(T result) {
        // Releases a result this source discards.
        ResourceReference.closeQuietly((ResourceReference) result);
    }

    @Override
    public T getResult() {
        // Hands out a clone, so each caller gets its own reference to close.
        return (T) ResourceReference.cloneOrNull((ResourceReference) super.getResult());
    }
}
