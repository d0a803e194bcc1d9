/*
 * Stand-in of Meizu's push SDK (push vendor, not served): a push notification.
 */
package com.meizu.cloud.pushsdk.handler;

public class MzPushMessage {
    private String title;
    private String content;

    @Override
    public String toString() {
        return "MzPushMessage{title=" + title + ", content=" + content + "}";
    }
}
