/*
 * Stand-in of Huawei's push SDK (push vendor, not served): the per-application instance id whose
 * getToken asks HMS core for the device's push token. There is no HMS core here, so no token is
 * handed out (null), as on a device without HMS.
 */
package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.common.ApiException;

public class HmsInstanceId {
    private static volatile HmsInstanceId instance;

    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        if (instance == null) {
            synchronized (HmsInstanceId.class) {
                if (instance == null) {
                    instance = new HmsInstanceId();
                }
            }
        }
        return instance;
    }

    /** The push token for appId and scope ("HCM"); null without HMS core. */
    public String getToken(String appId, String scope) throws ApiException {
        if (appId == null || appId.isEmpty()) {
            throw new ApiException(907135000, "app id is empty");
        }
        return null;
    }
}
