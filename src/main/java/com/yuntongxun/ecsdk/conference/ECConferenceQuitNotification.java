/*
 * Notification of a conference: quit.
 */
package com.yuntongxun.ecsdk.conference;

public class ECConferenceQuitNotification extends ECConferenceNotification {

}
