/*
 * Stand-in of Meizu's push SDK (push vendor, not served): the answer of one push platform call.
 */
package com.meizu.cloud.pushsdk.platform.message;

public class PushSwitchStatus {
}
