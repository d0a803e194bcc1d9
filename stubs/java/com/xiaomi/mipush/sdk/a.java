/*
 * Stand-in of Xiaomi's MiPush SDK (push vendor, distributed as a download, not served): the client entry
 * (register, context). a_5 is the application context set by o.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.pm.PackageInfo;

public class a {
    public static Context a_5;

    /** Registers the app with its MiPush id and key; the stand-in keeps the context only. */
    public static void o(Context context, String appId, String appKey) {
        a_5 = context.getApplicationContext();
    }

    /** Checks a related package's push components; the stand-in has nothing to check. */
    public static void a(Context context, PackageInfo packageInfo) {
    }
}
