/*
 * Runs one background consumer that keeps taking record products off RecordBlockingQueue.
 * getInstance lazily creates the single instance, and its constructor starts the consuming thread.
 * When a product marks a start, the product after it is taken off the queue as well.
 */
package com.yuntongxun.ecsdk.core.base.im;

import com.yuntongxun.ecsdk.core.debug.ECLogger;

public class RecordConsumer implements Runnable {
    private static RecordConsumer instance = null;

    private static final String TAG =ECLogger.getLogger(RecordConsumer.class);

    private RecordConsumer() {
        new Thread(this).start();
    }

    public static RecordConsumer getInstance() {
        if (instance == null) {
            instance = new RecordConsumer();
        }
        return instance;
    }

    @Override
    public void run() {
        // Exceptions are printed and the loop carries on, so the thread never ends.
        while (true) {
            try {
                ECLogger.d(TAG,"RecordConsumer consume");
                RecordProduct product = RecordBlockingQueue.getInstance().consume();
                if(product.productType == RecordProduct.RecordProductType.ProductStart){
                    // after a start product the next one is taken off the queue as well
                    RecordProduct.RecordProductType nextType = RecordBlockingQueue.getInstance().consume().productType;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
