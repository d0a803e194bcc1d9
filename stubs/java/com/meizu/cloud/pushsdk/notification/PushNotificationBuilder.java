/*
 * Stand-in of Meizu's push SDK (push vendor, not served): the look of the SDK's notifications.
 */
package com.meizu.cloud.pushsdk.notification;

public class PushNotificationBuilder {
}
