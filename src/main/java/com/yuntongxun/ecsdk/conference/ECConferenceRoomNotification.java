/*
 * Notification of a conference: room.
 */
package com.yuntongxun.ecsdk.conference;

public class ECConferenceRoomNotification extends ECConferenceNotification {
}
