/*
 * Notification of a conference: kick out.
 */
package com.yuntongxun.ecsdk.conference;

public class ECConferenceKickOutNotification extends ECConferenceNotification {
}
