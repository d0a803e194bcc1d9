/*
 * Receives the notifications of conferences (created, invited, joined, quit, kicked, media
 * changed, deleted, updated, ...), shared positions and the notices of a third party joining a
 * call.
 */
package com.yuntongxun.ecsdk;

import com.yuntongxun.ecsdk.conference.ECConferenceBeforeCloseNotification;
import com.yuntongxun.ecsdk.conference.ECConferenceCancelInviteNotification;
import com.yuntongxun.ecsdk.conference.ECConferenceCmdNotification;
import com.yuntongxun.ecsdk.conference.ECConferenceCreateNotification;
import com.yuntongxun.ecsdk.conference.ECConferenceDeleteNotification;
import com.yuntongxun.ecsdk.conference.ECConferenceExtendNotification;
import com.yuntongxun.ecsdk.conference.ECConferenceInviteNotification;
import com.yuntongxun.ecsdk.conference.ECConferenceInviteResultNotification;
import com.yuntongxun.ecsdk.conference.ECConferenceJoinNotification;
import com.yuntongxun.ecsdk.conference.ECConferenceKickOutNotification;
import com.yuntongxun.ecsdk.conference.ECConferenceMediaControlNotification;
import com.yuntongxun.ecsdk.conference.ECConferenceMemberInfoNotification;
import com.yuntongxun.ecsdk.conference.ECConferenceNotification;
import com.yuntongxun.ecsdk.conference.ECConferencePersonInfoChangeNotification;
import com.yuntongxun.ecsdk.conference.ECConferenceQuitNotification;
import com.yuntongxun.ecsdk.conference.ECConferenceRecomContactNotification;
import com.yuntongxun.ecsdk.conference.ECConferenceRemindBeforeNotification;
import com.yuntongxun.ecsdk.conference.ECConferenceRoomNotification;
import com.yuntongxun.ecsdk.conference.ECConferenceSpeakingMembersNotification;
import com.yuntongxun.ecsdk.conference.ECConferenceSubscribeNotification;
import com.yuntongxun.ecsdk.conference.ECConferenceUpdateNotification;

public interface OnConferenceListener {

    /** Every notification of a conference; the per-kind methods below all end here. */
    void onReceivedConferenceNotification(ECConferenceNotification notification);

    default void onReceiveConferenceCreateNotification(ECConferenceCreateNotification notification) {
        onReceivedConferenceNotification(notification);
    }

    default void onReceiveConferenceRoomNotification(ECConferenceRoomNotification notification) {
        onReceivedConferenceNotification(notification);
    }

    default void onReceiveConferenceBeforeCloseNotification(ECConferenceBeforeCloseNotification notification) {
        onReceivedConferenceNotification(notification);
    }

    default void onReceiveConferenceExtendNotification(ECConferenceExtendNotification notification) {
        onReceivedConferenceNotification(notification);
    }

    default void onReceiveConferenceInviteNotification(ECConferenceInviteNotification notification) {
        onReceivedConferenceNotification(notification);
    }

    default void onReceiveConferenceCancelInviteNotification(ECConferenceCancelInviteNotification notification) {
        onReceivedConferenceNotification(notification);
    }

    default void onReceiveConferenceDeleteNotification(ECConferenceDeleteNotification notification) {
        onReceivedConferenceNotification(notification);
    }

    default void onReceiveConferenceUpdateNotification(ECConferenceUpdateNotification notification) {
        onReceivedConferenceNotification(notification);
    }

    default void onReceiveConferenceQuitNotification(ECConferenceQuitNotification notification) {
        onReceivedConferenceNotification(notification);
    }

    default void onReceiveConferenceJoinNotification(ECConferenceJoinNotification notification) {
        onReceivedConferenceNotification(notification);
    }

    default void onReceiveConferenceKickOutNotification(ECConferenceKickOutNotification notification) {
        onReceivedConferenceNotification(notification);
    }

    default void onReceiveConferenceMediaControlNotification(ECConferenceMediaControlNotification notification) {
        onReceivedConferenceNotification(notification);
    }

    default void onReceiveConferenceMemberInfoNotification(ECConferenceMemberInfoNotification notification) {
        onReceivedConferenceNotification(notification);
    }

    default void onReceiveConferenceCmdNotification(ECConferenceCmdNotification notification) {
        onReceivedConferenceNotification(notification);
    }

    default void onReceiveConferenceInviteResultNotification(ECConferenceInviteResultNotification notification) {
        onReceivedConferenceNotification(notification);
    }

    default void onReceiveConferenceSubscribeNotification(ECConferenceSubscribeNotification notification) {
        onReceivedConferenceNotification(notification);
    }

    default void onConferenceContractRecomNotification(ECConferenceRecomContactNotification notification) {
        onReceivedConferenceNotification(notification);
    }

    default void onConferencePersonInfoChangeNotification(ECConferencePersonInfoChangeNotification notification) {
        onReceivedConferenceNotification(notification);
    }

    default void onConferenceRemindBeforeStart(ECConferenceRemindBeforeNotification notification) {
        onReceivedConferenceNotification(notification);
    }

    default void onConferenceSpeakingMembersNotification(ECConferenceSpeakingMembersNotification notification) {
        onReceivedConferenceNotification(notification);
    }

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
