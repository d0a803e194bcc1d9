/*
 * Receives the notifications of conferences (created, invited, joined, quit, kicked, media
 * changed, deleted, updated, ...), shared positions and the notices of a third party joining a
 * call.
 */
package com.yuntongxun.ecsdk;

import com.yuntongxun.ecsdk.conference.ECConferenceNotification;

public interface OnConferenceListener {

    void onReceivedConferenceNotification(ECConferenceNotification notification);

    void onReceiveSharePosition(String position);

    void onHandleThreeNotification(String who, int callType, int isOpen);

    /** The engine's name for the third-party notice; it is the same event. */
    default void onReceiveThreeNotification(String who, int callType, int isOpen) {
        onHandleThreeNotification(who, callType, isOpen);
    }

    /** A raw conference event string; listeners that only take parsed notifications ignore it. */
    default void OnGetConferenceEventCallBack(String event) {
    }
}
