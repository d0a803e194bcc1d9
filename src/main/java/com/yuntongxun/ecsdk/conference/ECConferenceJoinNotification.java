/*
 * Notification of a conference: join.
 */
package com.yuntongxun.ecsdk.conference;

public class ECConferenceJoinNotification extends ECConferenceNotification {
}
