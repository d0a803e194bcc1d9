/*
 * Producer wrapper that moves the work of inputProducer onto an executor. onResponse wraps the
 * consumer in a ThreadHandoffConsumer, registers a ThreadHandoffCancellation on the context, and
 * submits the consumer to the Executor in handoffQueue.primary. The submission runs under the
 * queue's monitor, the same lock that cancellation takes when it removes the consumer from the
 * deque.
 */
package app.core;

import java.util.concurrent.Executor;

public final class ThreadHandoffProducer2<T> implements ResponseCallback<T> {
    public final PooledImageEncoder handoffQueue;
    public final ResponseCallback<T> inputProducer;


    public ThreadHandoffProducer2( ResponseCallback<T> inputProducer,  PooledImageEncoder threadHandoffProducerQueue) {
        Preconditions.checkNotNull(inputProducer, "inputProducer");
        Preconditions.checkNotNull(threadHandoffProducerQueue, "threadHandoffProducerQueue");
        this.inputProducer = inputProducer;
        this.handoffQueue = threadHandoffProducerQueue;
    }

    @Override
    public final void onResponse( ResultCallback12<T> consumer,  ProducerContext2 context) {
        PooledImageEncoder queue = this.handoffQueue;
        Preconditions.checkNotNull(consumer, "consumer");
        Preconditions.checkNotNull(context, "context");
        Tracer.isTracing();
        ProducerEventListener producerListener = context.getImagePipeline();
        // getClass forces a NullPointerException here if the experiments object is null.
        context.getProducerListener().getExperiments().getClass();
        ThreadHandoffConsumer producer = new ThreadHandoffConsumer(consumer, producerListener, context, this);
        // Cancellation is registered before the task is queued, so a cancel can find and remove
        // the queued consumer.
        context.addCallbacks(new ThreadHandoffCancellation(producer, this));
        synchronized (queue) {
            ((Executor) queue.primary).execute(producer);
        }
    }

    public static final class ThreadHandoffProducerConfig {
    }
}
