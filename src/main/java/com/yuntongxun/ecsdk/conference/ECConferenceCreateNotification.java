/*
 * Notification of a conference: create.
 */
package com.yuntongxun.ecsdk.conference;

public class ECConferenceCreateNotification extends ECConferenceNotification {
}
