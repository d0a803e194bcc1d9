/*
 * Executor task for ThreadHandoffProducer2. produceResult does no work and returns null.
 * onSuccess, which runs after it on the executor thread, reports BackgroundThreadHandoffProducer
 * as succeeded and then calls the wrapped inputProducer with the original consumer and context, so
 * the rest of the chain continues on that thread.
 */
package app.core;

import com.facebook.imagepipeline.producers.StatefulProducerRunnable;

public final class ThreadHandoffConsumer extends StatefulProducerRunnable {
    public final ResultCallback12 resultCallback;
    public final ProducerEventListener listener;
    public final ProducerContext2 context;
    public final ThreadHandoffProducer2 producer;

    public ThreadHandoffConsumer(ResultCallback12 consumer, ProducerEventListener producerListener, ProducerContext2 producerContext, ThreadHandoffProducer2 owner) {
        super(consumer, producerListener, producerContext, "BackgroundThreadHandoffProducer");
        this.resultCallback = consumer;
        this.listener = producerListener;
        this.context = producerContext;
        this.producer = owner;
    }

    /**
     * Failures are ignored, so inputProducer is not invoked in that case.
     */
    @Override
    public final void onFailure( Object e){
        // Nothing to handle.
    }

    @Override
    public final void onSuccess(Object obj) {
        ProducerEventListener producerListener = this.listener;
        ProducerContext2 producerContext = this.context;
        producerListener.onProducerSucceeded(producerContext, "BackgroundThreadHandoffProducer", null);
        this.producer.inputProducer.onResponse(this.resultCallback, producerContext);
    }

    @Override
    public final Object produceResult() throws Exception {
        return null;
    }
}
