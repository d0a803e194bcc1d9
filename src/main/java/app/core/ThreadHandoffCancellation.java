/*
 * Context callback that cancels a queued ThreadHandoffConsumer. On onConfirm it cancels the
 * consumer, then removes it from the producer queue's ArrayDeque (handoffQueue.secondary) under
 * the same lock the producer holds while submitting.
 */
package app.core;

import java.util.ArrayDeque;

public final class ThreadHandoffCancellation extends NoOpContextCallbacks {
    public final ThreadHandoffConsumer consumer;
    public final ThreadHandoffProducer2 producer;

    public ThreadHandoffCancellation( ThreadHandoffConsumer consumer,  ThreadHandoffProducer2 producer) {
        this.consumer = consumer;
        this.producer = producer;
    }

    @Override
    public final void onConfirm() {
        this.consumer.cancel();
        PooledImageEncoder queue = this.producer.handoffQueue;
        ThreadHandoffConsumer  mfCallingRunnable = this.consumer;
        synchronized (queue) {
            ((ArrayDeque) queue.secondary).remove(mfCallingRunnable);
        }
    }
}
