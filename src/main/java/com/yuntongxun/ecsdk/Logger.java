/*
 * Short log calls of the SDK's service side (booter and core service): tagged lines at debug,
 * warning and error level, written through the SDK's ECLogger.
 */
package com.yuntongxun.ecsdk;

import com.yuntongxun.ecsdk.core.debug.ECLogger;

public class Logger {

    public static void d(String tag, String msg) {
        ECLogger.d(tag, msg);
    }

    public static void w(String tag, String msg) {
        ECLogger.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        ECLogger.e(tag, msg);
    }
}
