/*
 * What the device report says about the device: a user-agent text (maker, model, Android
 * version), the hardware address and the subscriber id. Android gives apps neither of the last
 * two any more, so they come as the platform's placeholder and empty.
 */
package com.yuntongxun.ecsdk.core.platformtools;

import android.content.Context;
import android.os.Build;

public class UserAgentUtils {

    /** Like "Xiaomi;MI 9;Android 10;29". */
    public static String getUser_Agent(Context context) {
        return Build.MANUFACTURER + ";" + Build.MODEL + ";Android " + Build.VERSION.RELEASE + ";"
                + Build.VERSION.SDK_INT;
    }

    /** The value Android reports to apps for the Wi-Fi hardware address. */
    public static String getMacAddress(Context context) {
        return "02:00:00:00:00:00";
    }

    /** Not readable by apps on current Android; empty. */
    public static String getSubscriberId(Context context) {
        return "";
    }
}
