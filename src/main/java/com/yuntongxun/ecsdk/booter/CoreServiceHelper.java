/*
 * Keeps SDK settings in one shared-preferences file and uses them to decide whether to restart the
 * client service. exit records whether the service fully exited, and checkService reads that flag
 * before starting ECClientService and possibly telling it the connection changed. The same file
 * holds the offline message counts, the process id, the sandbox flag and the login account, which
 * setUserid stores encrypted behind a fixed prefix and getLoginAccount decrypts. Every access
 * opens the file with getSpMode so that processes share the values.
 */
package com.yuntongxun.ecsdk.booter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.yuntongxun.ecsdk.ECClientService;
import com.yuntongxun.ecsdk.Logger;
import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.network.YuntxPushCore;
import com.yuntongxun.ecsdk.core.platformtools.DES;
import com.yuntongxun.ecsdk.core.platformtools.NetStatusUtil;

public class CoreServiceHelper {
    private static final String TAG = ECLogger.getLogger(CoreServiceHelper.class);
    /** 是否CoreService退出  **/
    public static final String SETTINGS_FULLY_EXIT = "settings_fully_exit";
    /** 系统配置文件  **/
    public static final String SYSTEM_CONFIG_PREFS = "system_config_prefs";

    /**
     * commit writes the flag before returning. A complete exit also blanks the saved account,
     * which setUserid stores as an empty, unencrypted string.
     */
    public static void exit(Context context, boolean completely) {
        com.yuntongxun.ecsdk.Logger.e(TAG, "exit");
        ECLogger.e(TAG, "exit");

        SharedPreferences preferences = context.getSharedPreferences(SYSTEM_CONFIG_PREFS, getSpMode());
        preferences.edit().putBoolean(SETTINGS_FULLY_EXIT, completely).commit();

        if (completely) {
            // 清空登录名缓存
            setUserid(context, "");
        }

    }

    public static boolean checkService(Context context, String reason) {
        com.yuntongxun.ecsdk.Logger.d(TAG, "checkService");
        ECLogger.d(TAG, "checkService");

        SharedPreferences preferences = context.getSharedPreferences(SYSTEM_CONFIG_PREFS, getSpMode());
        // The default is true, so until exit(context, false) has been stored the service is never
        // started and false is returned.
        boolean fullyExit = preferences.getBoolean(SETTINGS_FULLY_EXIT, true);
        if (fullyExit) {
            ECLogger.d(TAG, "no need to start service");
            return false;
        }
        ECLogger.d(TAG, "ensure service running, type=" + reason);

        Intent intent = new Intent(context, ECClientService.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A failure to start is only logged, and the method still returns true.
        try {
            context.startService(intent);
        } catch (Exception e) {
            ECLogger.e(TAG, e.getMessage());
        }

        // A connection change is pushed to the core service only when the push core reports this
        // exact code, the network is up and a core service instance exists.
        if (YuntxPushCore.connectCode == 171032) {
            if (NetStatusUtil.isConnected(context) && ECClientService.getCoreService() != null) {
                ECClientService.getCoreService().notifyConnectChanged();
            }
        }

        return true;
    }


    /**
     * Push and pull counts live under separate keys, and both read back as 0 when never set.
     */
    public static void setPushOfflineMsgCount(Context context, int pushOfflineMsgCount) {
        SharedPreferences preferences = context.getSharedPreferences(SYSTEM_CONFIG_PREFS, getSpMode());
        preferences.edit().putInt("push_offlineMsgCount", pushOfflineMsgCount).commit();
    }

    public static int getPushOfflineMsgCount(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(SYSTEM_CONFIG_PREFS, getSpMode());
        return preferences.getInt("push_offlineMsgCount", 0);
    }

    public static void setOfflineMsgCount(Context context, int offlineMsgCount) {
        SharedPreferences preferences = context.getSharedPreferences(SYSTEM_CONFIG_PREFS, getSpMode());
        preferences.edit().putInt("pull_offlineMsgCount", offlineMsgCount).commit();
    }

    public static int getOfflineMsgCount(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(SYSTEM_CONFIG_PREFS, getSpMode());
        return preferences.getInt("pull_offlineMsgCount", 0);
    }

    public static int getProcessId(Context context) {
        com.yuntongxun.ecsdk.Logger.e(TAG, "getProcessId");
        ECLogger.e(TAG, "getProcessId");

        SharedPreferences preferences = context.getSharedPreferences(SYSTEM_CONFIG_PREFS, getSpMode());
        return preferences.getInt("process_id", 0);
    }

    private final static String ENCRTPT_KEY = "CHANGEME";
    public static void setUserid(Context context, String userid) {
        com.yuntongxun.ecsdk.Logger.e(TAG, "setUserid");
        ECLogger.e(TAG, "setUserid");

        // Null or empty ids are stored as given. Any other id becomes the six-character marker
        // followed by its DES output.
        if (!TextUtils.isEmpty(userid)) {
            userid = "lh***s" + DES.encryptDES(userid, ENCRTPT_KEY);
        }

        SharedPreferences preferences = context.getSharedPreferences(SYSTEM_CONFIG_PREFS, getSpMode());
        preferences.edit().putString("login_account", userid).commit();
    }

    public static String getLoginAccount(Context context) {
        com.yuntongxun.ecsdk.Logger.e(TAG, "getLoginAccount");
        ECLogger.e(TAG, "getLoginAccount");

        SharedPreferences preferences = context.getSharedPreferences(SYSTEM_CONFIG_PREFS, getSpMode());
        String account = preferences.getString("login_account", null);
        // A value that was never stored (null) or is empty is returned unchanged.
        if (TextUtils.isEmpty(account)) {
            return account;
        }

        // A value without the marker is taken as plain text. It is rewritten encrypted under the
        // marker and returned as plain text this one time, so later reads take the decrypt path.
        if (!account.startsWith("lh***s")) {
            String this_account = account;
            account = DES.encryptDES(account, ENCRTPT_KEY);
            account = "lh***s" + account;
            preferences.edit().putString("login_account", account).commit();

            return this_account;
        }

        // Drops the six marker characters before decrypting.
        account = account.substring(6);
        return DES.decryptDES(account, ENCRTPT_KEY);
    }

    public static void setProcessId(Context context, int processId) {
        com.yuntongxun.ecsdk.Logger.e(TAG, "setProcessId");
        ECLogger.e(TAG, "setProcessId");

        SharedPreferences preferences = context.getSharedPreferences(SYSTEM_CONFIG_PREFS, getSpMode());
        preferences.edit().putInt("process_id", processId).commit();
    }

    public static void setSandbox(Context context, boolean sandbox) {
        com.yuntongxun.ecsdk.Logger.e(TAG, "setSandbox");
        ECLogger.e(TAG, "setSandbox");

        SharedPreferences preferences = context.getSharedPreferences(SYSTEM_CONFIG_PREFS, getSpMode());
        preferences.edit().putBoolean("sandbox_type", sandbox).commit();

    }


    public static void bindService(Context context) {
    }


    /**
     * @see Context#MODE_PRIVATE
     * @see Context#MODE_MULTI_PROCESS
     */
    public static int getSpMode() {
        // Combining the flags keeps the file private to the app while asking Android to reload it
        // when another process has written to it.
        int spMode = Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS;
        return spMode;
    }


}
