/*
 * Notification of a conference: before close.
 */
package com.yuntongxun.ecsdk.conference;

public class ECConferenceBeforeCloseNotification extends ECConferenceNotification {
}
