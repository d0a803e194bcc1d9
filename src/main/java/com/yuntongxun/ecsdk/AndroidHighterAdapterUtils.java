/*
 * Supplies PendingIntent flag sets suited to the running API level, adding FLAG_IMMUTABLE on API
 * 31 (Android 12) and above.
 */
package com.yuntongxun.ecsdk;

import android.app.PendingIntent;
import android.os.Build;

public class AndroidHighterAdapterUtils {
    private static final int ANDROID_SDK_VERSION_INT = 31;

    public static int getPendingIntentFlag() {
        if (Build.VERSION.SDK_INT >= ANDROID_SDK_VERSION_INT) {
            return PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
        } else {
            // Below API 31 the no-argument variant uses FLAG_UPDATE_CURRENT alone
            // rather than adding FLAG_IMMUTABLE.
            return PendingIntent.FLAG_UPDATE_CURRENT;
        }
    }

    /**
     * 在 Android 12 及以上为给定的 flag 追加 FLAG_IMMUTABLE
     */
    public static int getPendingIntentFlag(int flag) {
        if (Build.VERSION.SDK_INT >= ANDROID_SDK_VERSION_INT) {
            flag |= PendingIntent.FLAG_IMMUTABLE;
        }
        return flag;
    }
}
