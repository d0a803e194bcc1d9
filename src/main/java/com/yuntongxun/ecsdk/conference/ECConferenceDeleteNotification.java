/*
 * Notification of a conference: delete.
 */
package com.yuntongxun.ecsdk.conference;

public class ECConferenceDeleteNotification extends ECConferenceNotification {
}
