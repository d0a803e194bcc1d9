/*
 * Broadcast receivers of the SDK. ConnectionReceiver hears connectivity changes and, while the SDK
 * runs (ECDevice initialised), tells the engine the new network kind and address so that it
 * reconnects on the new network. AlarmReceiver is woken by the system alarms that keep the core
 * service alive (the "awaker", every few minutes, and the one-off "bumper"): unless the SDK fully
 * exited, it starts the core service again.
 */
package com.yuntongxun.ecsdk.booter;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.jni.NativeInterface;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;
import com.yuntongxun.ecsdk.core.platformtools.NetStatusUtil;

public final class CCPReceivers {

    private static final String TAG = ECLogger.getLogger(CCPReceivers.class);

    private CCPReceivers() {
    }

    public static class ConnectionReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || !"android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
                return;
            }
            int netType = NetStatusUtil.transferNetType(context);
            ECLogger.d(TAG, "[ConnectionReceiver] network changed, type %d , connected %b", netType,
                    NetStatusUtil.isConnected(context));
            if (ECDevice.isInitialized()) {
                NativeInterface.setNetworkType(netType, -1, ECSDKUtils.getHostIp(), "");
            }
        }
    }

    public static class AlarmReceiver extends BroadcastReceiver {

        static final String ACTION_AWAKER = "com.yuntongxun.ecsdk.booter.ALARM_AWAKER";
        static final String ACTION_BUMPER = "com.yuntongxun.ecsdk.booter.ALARM_BUMPER";
        /** How often the awaker checks the core service. */
        static final long AWAKER_INTERVAL = 5 * 60 * 1000L;
        /** The SDK core service, named here so that the receivers stand without the core. */
        static final String CORE_SERVICE = "com.yuntongxun.ecsdk.ECClientService";

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent == null ? null : intent.getAction();
            ECLogger.d(TAG, "[AlarmReceiver] %s", action);
            if (!ACTION_AWAKER.equals(action) && !ACTION_BUMPER.equals(action)) {
                return;
            }
            // The booter's settings (CoreServiceHelper): after a full exit nothing is woken.
            if (context.getSharedPreferences("system_config_prefs", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS)
                    .getBoolean("settings_fully_exit", true)) {
                return;
            }
            try {
                context.startService(new Intent().setClassName(context, CORE_SERVICE));
            } catch (RuntimeException e) {
                ECLogger.e(TAG, "[AlarmReceiver] core service not started: " + e.getMessage());
            }
        }

        private static PendingIntent pending(Context context, String action) {
            Intent intent = new Intent(context, AlarmReceiver.class).setAction(action);
            return PendingIntent.getBroadcast(context, action.hashCode(), intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }

        private static void cancel(Context context, String action) {
            if (context == null) {
                return;
            }
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            if (alarmManager != null) {
                alarmManager.cancel(pending(context, action));
            }
        }

        public static void stopAwaker(Context context) {
            cancel(context, ACTION_AWAKER);
        }

        public static void stopBumper(Context context) {
            cancel(context, ACTION_BUMPER);
        }

        /** Sets the repeating awaker again (replacing the one that runs). */
        public static void reKeepAwaker(Context context) {
            if (context == null) {
                return;
            }
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            if (alarmManager == null) {
                return;
            }
            PendingIntent awaker = pending(context, ACTION_AWAKER);
            alarmManager.cancel(awaker);
            alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    SystemClock.elapsedRealtime() + AWAKER_INTERVAL, AWAKER_INTERVAL, awaker);
        }
    }
}
