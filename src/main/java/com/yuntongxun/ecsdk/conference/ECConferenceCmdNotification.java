/*
 * Notification of a conference: cmd.
 */
package com.yuntongxun.ecsdk.conference;

public class ECConferenceCmdNotification extends ECConferenceNotification {
}
