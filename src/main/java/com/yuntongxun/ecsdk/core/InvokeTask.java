/*
 * An AsyncTask form of the same delivery. doInBackground calls EventBus.invokeMethod with the
 * stored event and subscriber method on the AsyncTask background thread and returns null, so no
 * result reaches the UI thread.
 */
package com.yuntongxun.ecsdk.core;

import android.os.AsyncTask;

class InvokeTask extends AsyncTask<Void, Void, Void> {
    private final EventBus bus;
    private final Object eventType;
    private final SubscribeMethod subscribeMethod;

    @Override
    public Void doInBackground(Void... params) {
        bus.invokeMethod(eventType, subscribeMethod);
        return null;
    }

    public InvokeTask(EventBus bus, Object eventType, SubscribeMethod subscribeMethod) {
        this.bus = bus;
        this.eventType = eventType;
        this.subscribeMethod = subscribeMethod;
    }
}
