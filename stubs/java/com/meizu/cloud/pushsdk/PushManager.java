/*
 * Stand-in of Meizu's push SDK (push vendor, not served): registration with the Flyme push
 * service. There is no Flyme push service here, so a registration is only kept (the app id and
 * key last registered, and the package it was made for); no push id comes back.
 */
package com.meizu.cloud.pushsdk;

import android.content.Context;

public class PushManager {
    private static volatile String registeredAppId;
    private static volatile String registeredAppKey;
    private static volatile String registeredPackage;

    public static void register(Context context, String appId, String appKey) {
        registeredAppId = appId;
        registeredAppKey = appKey;
        registeredPackage = context == null ? null : context.getPackageName();
    }
}
