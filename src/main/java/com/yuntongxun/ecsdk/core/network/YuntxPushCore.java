/*
 * Process-wide state of the SDK core (the side that talks to the native engine): the Android
 * context and package, a main-thread handler, whether the device is online, the notify mode and
 * notify version, the big-group and pull-all-version switches, the device type and audio mode,
 * the last connect code, and the debug switches and log levels read from the app manifest's
 * meta-data. Every member is static; destroy puts the state back to its start.
 */
package com.yuntongxun.ecsdk.core.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.platformtools.YuntxApplicationContext;

public class YuntxPushCore {

    private static final String TAG = ECLogger.getLogger(YuntxPushCore.class);

    /** Settings file that the booter shares between processes; it holds the sandbox flag. */
    private static final String SYSTEM_CONFIG_PREFS = "system_config_prefs";
    private static final String NOTIFY_KEY_PREFS = "_notify_key_prefs";

    /** The code of the last connect result; the booter restarts the link after 171032. */
    public static int connectCode;
    /** Set once the native alarm timers have been set up. */
    public static boolean mAlarmInit;

    private static Handler sHandler;
    private static ECDevice.ECDeviceState sDeviceState = ECDevice.ECDeviceState.OFFLINE;
    private static boolean sNotifyMode;
    private static int sNotifyVer;
    private static boolean sBigGroupMode;
    private static boolean sPullAllVersionRule;
    private static int sCurrentDeviceType;
    private static int sMode;
    private static String sFilePath;

    public static Context getContext() {
        return YuntxApplicationContext.getContext();
    }

    public static String getPackageName() {
        return YuntxApplicationContext.getPackageName();
    }

    /** The folder name the app chose for the SDK's files; null or "" means the default folder. */
    public static String getFilePath() {
        return sFilePath;
    }

    public static void setFilePath(String filePath) {
        sFilePath = filePath;
    }

    public static synchronized Handler getHandler() {
        if (sHandler == null) {
            sHandler = new Handler(Looper.getMainLooper());
        }
        return sHandler;
    }

    public static boolean isOnline() {
        return sDeviceState == ECDevice.ECDeviceState.ONLINE;
    }

    public static void setDeviceState(ECDevice.ECDeviceState state) {
        ECLogger.d(TAG, "device state " + state);
        sDeviceState = state == null ? ECDevice.ECDeviceState.OFFLINE : state;
    }

    /** Whether the booter stored the sandbox flag (the test server) for this app. */
    public static boolean isSandbox() {
        Context context = getContext();
        if (context == null) {
            return false;
        }
        SharedPreferences preferences = context.getSharedPreferences(SYSTEM_CONFIG_PREFS,
                Context.MODE_PRIVATE);
        return preferences.getBoolean("sandbox_type", false);
    }

    /** True while messages are handled in notify mode (the client process is not listening). */
    public static void markNotifyMode(boolean notify) {
        sNotifyMode = notify;
    }

    public static boolean inNotifyMode() {
        return sNotifyMode;
    }

    public static void markNotifyVer(int version) {
        sNotifyVer = version;
    }

    /** The notify version marked last, or defVer while none was marked. */
    public static int getNotifyVer(int defVer) {
        return sNotifyVer > 0 ? sNotifyVer : defVer;
    }

    public static void setBigGroupMode(boolean bigGroupMode) {
        sBigGroupMode = bigGroupMode;
    }

    public static boolean isBigGroupMode() {
        return sBigGroupMode;
    }

    public static void setPullAllVersionRule(boolean allVersion) {
        sPullAllVersionRule = allVersion;
    }

    public static boolean isPullAllVersionRule() {
        return sPullAllVersionRule;
    }

    /** The device type the app names ("1" phone, "2" pad ...); text that is no number leaves it. */
    public static void setCurrentDeviceType(String type) {
        try {
            sCurrentDeviceType = Integer.parseInt(type == null ? "" : type.trim());
        } catch (NumberFormatException e) {
            ECLogger.e(TAG, "bad device type " + type);
        }
    }

    public static int getCurrentDeviceType() {
        return sCurrentDeviceType;
    }

    public static void setMode(int mode) {
        sMode = mode;
    }

    public static int getMode() {
        return sMode;
    }

    /** Notification settings (icon, do-not-disturb time ...) of this app. */
    public static SharedPreferences getNotifyKeyPref() {
        return getContext().getSharedPreferences(getPackageName() + NOTIFY_KEY_PREFS,
                Context.MODE_PRIVATE);
    }

    /** A boolean switch from the manifest's meta-data (DEBUG_LOG, TRACE_LOG); false when absent. */
    public static boolean getTraceSwitch(String key) {
        ApplicationInfo info = getMetaInfo();
        return info != null && info.metaData != null && info.metaData.getBoolean(key);
    }

    /** The native log level from the manifest's meta-data; 0 when absent. */
    public static int getLogLevel(String key) {
        ApplicationInfo info = getMetaInfo();
        return info != null && info.metaData != null ? info.metaData.getInt(key) : 0;
    }

    public static int getJAVALogLevel(String key) {
        return YuntxApplicationContext.getJAVALogLevel(key);
    }

    private static ApplicationInfo getMetaInfo() {
        Context context = getContext();
        if (context == null) {
            return null;
        }
        try {
            return context.getPackageManager().getApplicationInfo(getPackageName(),
                    PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** Back to the start state when the core service ends. */
    public static void destroy() {
        sDeviceState = ECDevice.ECDeviceState.OFFLINE;
        sNotifyMode = false;
        sNotifyVer = 0;
        sBigGroupMode = false;
        sPullAllVersionRule = false;
        connectCode = 0;
        mAlarmInit = false;
        if (sHandler != null) {
            sHandler.removeCallbacksAndMessages(null);
        }
    }
}
