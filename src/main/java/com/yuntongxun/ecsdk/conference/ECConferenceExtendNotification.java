/*
 * Notification of a conference: extend.
 */
package com.yuntongxun.ecsdk.conference;

public class ECConferenceExtendNotification extends ECConferenceNotification {
}
