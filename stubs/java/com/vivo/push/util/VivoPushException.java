/*
 * Stand-in of vivo's push SDK (push vendor, not served): thrown by PushClient.initialize when the
 * device or the app's configuration can't use vivo push.
 */
package com.vivo.push.util;

public class VivoPushException extends Exception {
    public VivoPushException(String message) {
        super(message);
    }
}
