/*
 * Notification of a conference: media control.
 */
package com.yuntongxun.ecsdk.conference;

public class ECConferenceMediaControlNotification extends ECConferenceNotification {
}
