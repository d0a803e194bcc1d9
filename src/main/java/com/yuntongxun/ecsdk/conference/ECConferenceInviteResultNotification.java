/*
 * Notification of a conference: invite result.
 */
package com.yuntongxun.ecsdk.conference;

public class ECConferenceInviteResultNotification extends ECConferenceNotification {
}
