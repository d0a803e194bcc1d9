/*
 * Stand-in of Xiaomi's MiPush SDK (push vendor, distributed as a download, not served): the
 * package helpers of its common utilities; e tells whether an app is installed on the device.
 */
package com.xiaomi.channel.commonutils.android;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public final class b {
    private b() {
    }

    public static boolean e(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
