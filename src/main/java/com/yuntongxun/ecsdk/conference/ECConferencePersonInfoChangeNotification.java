/*
 * Notification of a conference: person info change.
 */
package com.yuntongxun.ecsdk.conference;

public class ECConferencePersonInfoChangeNotification extends ECConferenceNotification {
}
