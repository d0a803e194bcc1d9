/*
 * Notification of a conference: cancel invite.
 */
package com.yuntongxun.ecsdk.conference;

public class ECConferenceCancelInviteNotification extends ECConferenceNotification {
}
