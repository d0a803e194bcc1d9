/*
 * Notification of a conference: member info.
 */
package com.yuntongxun.ecsdk.conference;

public class ECConferenceMemberInfoNotification extends ECConferenceNotification {
}
