/*
 * Stand-in of vivo's push SDK (push vendor, not served): the client that starts vivo push for the
 * app and turns it on. There is no vivo push service here: initialize always fails with
 * VivoPushException, and turnOnPush reports a failed state (not 0) to its listener.
 */
package com.vivo.push;

import android.content.Context;

import com.vivo.push.util.VivoPushException;

public class PushClient {
    /** State given to listeners when the vivo push service is missing. */
    public static final int STATE_NO_SERVICE = 101;

    private static volatile PushClient instance;

    private PushClient() {
    }

    public static PushClient getInstance(Context context) {
        if (instance == null) {
            synchronized (PushClient.class) {
                if (instance == null) {
                    instance = new PushClient();
                }
            }
        }
        return instance;
    }

    public void initialize() throws VivoPushException {
        throw new VivoPushException("vivo push service not present");
    }

    public void turnOnPush(IPushActionListener listener) {
        if (listener != null) {
            listener.onStateChanged(STATE_NO_SERVICE);
        }
    }
}
