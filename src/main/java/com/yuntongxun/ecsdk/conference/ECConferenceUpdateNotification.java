/*
 * Notification of a conference: update.
 */
package com.yuntongxun.ecsdk.conference;

public class ECConferenceUpdateNotification extends ECConferenceNotification {
}
