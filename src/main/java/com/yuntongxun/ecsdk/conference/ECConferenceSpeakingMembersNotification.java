/*
 * Notification of a conference: speaking members.
 */
package com.yuntongxun.ecsdk.conference;

public class ECConferenceSpeakingMembersNotification extends ECConferenceNotification {
}
