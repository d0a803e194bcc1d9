/*
 * Notification of a conference: invite.
 */
package com.yuntongxun.ecsdk.conference;

public class ECConferenceInviteNotification extends ECConferenceNotification {
}
