/*
 * The Android API level of the device, for features that need a given level.
 */
package com.yuntongxun.ecsdk.core.platformtools;

import android.os.Build;

public class SDKVersionUtils {

    public static boolean isGreaterorEqual(int apiLevel) {
        return Build.VERSION.SDK_INT >= apiLevel;
    }
}
