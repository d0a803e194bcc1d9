/*
 * Forwards a notification's JSON and its two integer types to the listener held by the owning
 * UICallBackHandler when run executes.
 */
package com.yuntongxun.ecsdk.core;

class ThreeNotificationRunnable implements Runnable {

        public ThreeNotificationRunnable(UICallBackHandler owner, String jsonString, int callType, int eventType) {
            this.owner = owner;
            this.jsonString = jsonString;
            this.callType = callType;
            this.eventType = eventType;
        }

        final UICallBackHandler owner;
        final String jsonString;
        final int callType;
        final int eventType;

        @Override
        public void run() {
            // The listener is read from owner at run time, not at construction, so owner must have
            // one by then.
            owner.listener.onHandleThreeNotification(jsonString, callType, eventType);
        }
    }
