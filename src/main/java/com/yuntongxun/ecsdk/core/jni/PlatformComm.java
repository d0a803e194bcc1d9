/*
 * Platform services the engine asks the Java side for: the keep-alive alarm. startAlarm runs the
 * callback every interval milliseconds (booter.Alarm, on the SDK's context) until stopAlarm with
 * the same id, or until the callback answers false.
 */
package com.yuntongxun.ecsdk.core.jni;

import com.yuntongxun.ecsdk.booter.Alarm;
import com.yuntongxun.ecsdk.core.platformtools.YuntxApplicationContext;

public class PlatformComm {

    public static void startAlarm(int id, int interval, Alarm.OnAlarmCallback callback) {
        Alarm.startAlarm(YuntxApplicationContext.getContext(), id, interval, callback);
    }

    public static void stopAlarm(int id) {
        Alarm.stopAlarm(id);
    }
}
