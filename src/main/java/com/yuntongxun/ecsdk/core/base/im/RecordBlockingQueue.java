/*
 * The process-wide queue between the voice recorder (produce) and RecordConsumer (consume, which
 * waits for the next item).
 */
package com.yuntongxun.ecsdk.core.base.im;

import java.util.concurrent.LinkedBlockingQueue;

public class RecordBlockingQueue {

    private static final RecordBlockingQueue INSTANCE = new RecordBlockingQueue();

    private final LinkedBlockingQueue<RecordProduct> queue = new LinkedBlockingQueue<RecordProduct>();

    public static RecordBlockingQueue getInstance() {
        return INSTANCE;
    }

    public void produce(RecordProduct product) {
        queue.offer(product);
    }

    public RecordProduct consume() throws InterruptedException {
        return queue.take();
    }
}
