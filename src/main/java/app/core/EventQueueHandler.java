/*
 * Delivers events on the handler's looper in time-bounded batches. enqueue wraps a subscription
 * and an event in a RecyclableEntry and adds it to queue under this object's monitor. It sends a
 * message only when handlerActive is false, so at most one drain message is pending. handleMessage
 * passes each entry to eventBus.c until the queue is empty, which clears handlerActive, or until
 * maxMillis has passed, when it sends a fresh message to continue.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import org.greenrobot.eventbus.EventBusException;

import app.core.a51;
import app.core.xh;

/**
 * Delivers queued events on the handler's looper, rescheduling itself once
 * the time budget of one message is spent.
 */
public final class EventQueueHandler extends Handler {

    public final int maxMillis;
    public final a51 eventBus;
    public final xh queue;
    public boolean handlerActive;

    public EventQueueHandler(a51 eventBus, Looper looper) {
        super(looper);
        this.eventBus = eventBus;
        // Ten milliseconds of delivery per message before the looper is yielded.
        this.maxMillis = 10;
        this.queue = new xh(5);
    }

    public final void enqueue(CacheKey subscription, Object event) {
        RecyclableEntry pendingPost = RecyclableEntry.obtain(subscription, event);
        synchronized (this) {
            this.queue.f(pendingPost);
            if(!this.handlerActive) {
                this.handlerActive = true;
                if(!this.sendMessage(this.obtainMessage())) {
                    throw new EventBusException("Could not send handler message");
                }
            }
        }
    }

    @Override
    public final void handleMessage(Message message) {
        try {
            long startMillis = SystemClock.uptimeMillis();
            do {
                RecyclableEntry pendingPost = this.queue.l();
                if(pendingPost == null) {
                    // The queue is polled again inside the monitor that enqueue holds, so an entry
                    // added just before is seen before handlerActive is cleared.
                    synchronized (this) {
                        pendingPost = this.queue.l();
                    }
                    if(pendingPost == null) {
                        this.handlerActive = false;
                        return;
                    }
                }

                this.eventBus.c(pendingPost);
            }
            while(SystemClock.uptimeMillis() - startMillis < this.maxMillis);
            // Sending a new message instead of looping lets other messages on this looper run
            // between batches.
            if(!this.sendMessage(this.obtainMessage())) {
                throw new EventBusException("Could not send handler message");
            }
        }
        catch(Throwable error) {
            // Clearing the flag on failure lets the next enqueue send a new message instead of
            // waiting on one that will not come.
            this.handlerActive = false;
            throw error;
        }
        // A continuation message is now pending, so the flag stays set.
        this.handlerActive = true;
    }
}
