/*
 * Notification of a conference: subscribe.
 */
package com.yuntongxun.ecsdk.conference;

public class ECConferenceSubscribeNotification extends ECConferenceNotification {
}
