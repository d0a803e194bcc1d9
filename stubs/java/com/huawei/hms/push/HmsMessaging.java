/*
 * Stand-in of Huawei's push SDK (push vendor, not served): the per-application messaging entry
 * whose auto init makes HMS fetch a push token by itself. There is no HMS core here, so turning
 * auto init on is only kept; no token comes back.
 */
package com.huawei.hms.push;

import android.content.Context;

public class HmsMessaging {
    private static volatile HmsMessaging instance;

    private volatile boolean autoInitEnabled;

    private HmsMessaging() {
    }

    public static HmsMessaging getInstance(Context context) {
        if (instance == null) {
            synchronized (HmsMessaging.class) {
                if (instance == null) {
                    instance = new HmsMessaging();
                }
            }
        }
        return instance;
    }

    public void setAutoInitEnabled(boolean enabled) {
        this.autoInitEnabled = enabled;
    }

    public boolean isAutoInitEnabled() {
        return autoInitEnabled;
    }
}
