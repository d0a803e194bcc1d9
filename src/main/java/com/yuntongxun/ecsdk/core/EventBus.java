/*
 * The core's small event bus for conference events: subscribers register objects whose public
 * one-argument methods named onEvent take events of that argument's class; post hands an event to
 * every such method of the subscribers on the posting thread (InvokeRunnable on a handler,
 * InvokeTask in the background run invokeMethod the same way).
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.core.debug.ECLogger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

class EventBus {

    private static final String TAG = ECLogger.getLogger(EventBus.class);

    private final List<SubscribeMethod> mMethods = new CopyOnWriteArrayList<>();
    private final ThreadLocal<PostingThread> mPosting = new ThreadLocal<PostingThread>() {
        @Override
        protected PostingThread initialValue() {
            return new PostingThread();
        }
    };

    void register(Object subscriber) {
        for (Method m : subscriber.getClass().getMethods()) {
            if ("onEvent".equals(m.getName()) && m.getParameterTypes().length == 1) {
                mMethods.add(new SubscribeMethod(subscriber, m));
            }
        }
    }

    void unregister(Object subscriber) {
        for (SubscribeMethod m : mMethods) {
            if (m.subscriber == subscriber) {
                mMethods.remove(m);
            }
        }
    }

    void post(Object event) {
        PostingThread posting = mPosting.get();
        posting.eventQueue.offer(event);
        if (posting.isPosting) {
            return;
        }
        posting.isPosting = true;
        try {
            Object next;
            while ((next = posting.eventQueue.poll()) != null) {
                for (SubscribeMethod m : mMethods) {
                    if (m.eventType().isInstance(next)) {
                        invokeMethod(next, m);
                    }
                }
            }
        } finally {
            posting.isPosting = false;
        }
    }

    void invokeMethod(Object event, SubscribeMethod subscribeMethod) {
        try {
            subscribeMethod.method.invoke(subscribeMethod.subscriber, event);
        } catch (IllegalAccessException e) {
            ECLogger.e(TAG, "subscriber not reachable: " + e.getMessage());
        } catch (InvocationTargetException e) {
            ECLogger.printErrStackTrace(TAG, e.getCause(), "subscriber failed");
        }
    }
}
