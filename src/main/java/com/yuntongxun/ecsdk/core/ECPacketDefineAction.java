/*
 * Broadcast actions and the permission with which the SDK's core hands events to the app's
 * ECNotifyReceiver: incoming calls, messages and notices, profile versions and notification
 * clicks. The app's manifest registers its receiver for these actions.
 */
package com.yuntongxun.ecsdk.core;

public class ECPacketDefineAction {

    public static final String ACTION_CALL = "com.yuntongxun.ecsdk.action.CALL";
    public static final String ACTION_MESSAGE = "com.yuntongxun.ecsdk.action.MESSAGE";
    public static final String ACTION_NOTIFICATION_CLICK = "com.yuntongxun.ecsdk.action.NOTIFICATION_CLICK";
    public static final String ACTION_PERSON_VERSION = "com.yuntongxun.ecsdk.action.PERSON_VERSION";

    /** Only receivers holding this permission get the SDK's message broadcasts. */
    public static final String PERMISSION_RECEIVE_MSG = "com.yuntongxun.ecsdk.permission.RECEIVE_MSG";

    /** Sent to the engine in place of a parameter the app left unset (null), unlike "". */
    public static final String SDK_NULL_PARAMS = "SDK_NULL_PARAMS";
}
