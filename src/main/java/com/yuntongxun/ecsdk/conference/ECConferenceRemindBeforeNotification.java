/*
 * Notification of a conference: remind before.
 */
package com.yuntongxun.ecsdk.conference;

public class ECConferenceRemindBeforeNotification extends ECConferenceNotification {
}
