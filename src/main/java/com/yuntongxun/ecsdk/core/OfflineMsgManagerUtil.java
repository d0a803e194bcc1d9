/*
 * The offline message counts that the app set for the login (how many pushed offline messages
 * to deliver, how many to pull from history); they are kept in the booter's settings so that the
 * core service process reads them too.
 */
package com.yuntongxun.ecsdk.core;

import android.content.Context;

import com.yuntongxun.ecsdk.booter.CoreServiceHelper;

public class OfflineMsgManagerUtil {

    public static int getOfflineMsgCount(Context context) {
        return context == null ? 0 : CoreServiceHelper.getOfflineMsgCount(context);
    }

    public static int getPushOfflineMsgCount(Context context) {
        return context == null ? 0 : CoreServiceHelper.getPushOfflineMsgCount(context);
    }
}
