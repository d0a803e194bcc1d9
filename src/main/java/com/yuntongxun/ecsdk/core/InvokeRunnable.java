/*
 * A Runnable that carries one event and its subscriber method. Whatever thread runs it hands both
 * back to EventBus.invokeMethod for delivery.
 */
package com.yuntongxun.ecsdk.core;

class InvokeRunnable implements Runnable {
    private final EventBus bus;
    private final Object eventType;
    private final SubscribeMethod subscribeMethod;

    public InvokeRunnable(EventBus bus, Object eventType, SubscribeMethod subscribeMethod) {
        this.bus = bus;
        this.eventType = eventType;
        this.subscribeMethod = subscribeMethod;
    }

    @Override
    public void run() {
        bus.invokeMethod(eventType, subscribeMethod);
    }
}
