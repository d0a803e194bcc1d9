/*
 * Facts about the phone the SDK runs on that change how it talks to push services.
 */
package com.yuntongxun.ecsdk.core.platformtools;

import android.os.Build;

public class PhoneUtil {

    /** Whether this is a Huawei (or Honor) device, whose push tokens the server takes re-encoded. */
    public static boolean isHuaweiDevices() {
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        String brand = Build.BRAND == null ? "" : Build.BRAND.toLowerCase();
        return manufacturer.contains("huawei") || brand.contains("huawei") || brand.contains("honor");
    }
}
