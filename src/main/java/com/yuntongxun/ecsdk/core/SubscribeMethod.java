/*
 * One subscriber method of the core's event bus: the object that subscribed and its public
 * one-argument method that takes the event.
 */
package com.yuntongxun.ecsdk.core;

import java.lang.reflect.Method;

class SubscribeMethod {
    final Object subscriber;
    final Method method;

    SubscribeMethod(Object subscriber, Method method) {
        this.subscriber = subscriber;
        this.method = method;
    }

    /** The class of event the method takes. */
    Class<?> eventType() {
        return method.getParameterTypes()[0];
    }
}
