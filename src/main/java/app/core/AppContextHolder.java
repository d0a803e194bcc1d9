/*
 * Static holder for the application, its context and package name, with helpers built on them:
 * localized resources, package hashing, version info, process checks and broadcasts. init stores
 * the application, and setContext stores the context and the real package name. Most helpers
 * dereference mContext and throw NullPointerException if called before setContext;
 * getLocalizedContext and isAppProcess return null or false instead. The background, call and
 * meeting flags are plain static fields changed by other code.
 */
package app.core;

import android.app.ActivityManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Process;

import com.yuntongxun.rongxin.lite.RXApplicationLike;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Locale;

public class AppContextHolder {
    public static final String TAG = "RongXin.RongXinApplicationContext";
    /**
     * Starts as true until setAppBackground is called.
     */
    private static boolean isAppBackground = true;
    public static boolean isHoldingCall = false;
    public static boolean isMeeting = false;
    private static Application mApplication;
    private static Context mContext;
    private static Context mLocalizedContext;
    private static String mLocalizedLanguageTag;
    /**
     * setContext replaces this with the context's real package name; until then, getPackageName
     * returns this default.
     */
    private static String mPackageName = "com.example.messenger";
    private static Resources mResources;
    public static ServiceProvider mServiceManager;
    public static ChatBackgroundListener onChatBackgroundListener;

    public static void setAppBackground(boolean background) {
        isAppBackground = background;
    }

    public static Application getApplication() {
        return mApplication;
    }

    public static Context getContext() {
        return mContext;
    }

    /**
     * Caches the localized context together with its language tag and rebuilds it only when the
     * tag changes. For example, switching from en-US to zh-CN builds a new context, while repeated
     * calls under en-US return the cached one.
     */
    public static Context getLocalizedContext() {
        Context context = mContext;
        if (context == null) {
            return null;
        }
        Locale appLocale = LocaleHelper.getAppLocale(context);
        String languageTag = appLocale.toLanguageTag();
        Context cachedContext = mLocalizedContext;
        if (cachedContext == null || !languageTag.equals(mLocalizedLanguageTag)) {
            // Works on a copy of the configuration, so setLocale leaves the context's own
            // configuration object unchanged.
            Configuration configuration = new Configuration(mContext.getResources().getConfiguration());
            configuration.setLocale(appLocale);
            Context localizedContext = mContext.createConfigurationContext(configuration);
            mLocalizedContext = localizedContext;
            mLocalizedLanguageTag = languageTag;
            return localizedContext;
        }
        return cachedContext;
    }

    public static String getPackageName() {
        return mPackageName;
    }

    /**
     * Streams the installed package file through SHA-1 in 1 KB chunks. The BigInteger hex form
     * drops leading zeros, so a digest starting with byte 0x0a gives 39 digits instead of 40. Any
     * failure, including a missing file, returns an empty string.
     */
    public static String getPackageSha1() {
        String packageCodePath = mContext.getPackageCodePath();
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
            byte[] buffer = new byte[1024];
            FileInputStream fileInputStream = new FileInputStream(new File(packageCodePath));
            while (true) {
                int read = fileInputStream.read(buffer);
                if (read <= 0) {
                    break;
                }
                messageDigest.update(buffer, 0, read);
            }
            fileInputStream.close();
            return new BigInteger(1, messageDigest.digest()).toString(16);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getVersionName() {
        try {
            // Replaces the α character with a before returning; if the package is not found, the
            // result is 0.0.0.
            return mContext.getPackageManager().getPackageInfo(mPackageName, 0).versionName.replace("α", "a");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "0.0.0";
        }
    }

    public static int getVersionCode() {
        try {
            return mContext.getPackageManager().getPackageInfo(mPackageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // 1 is the fallback version code when the package cannot be found.
            return 1;
        }
    }

    public static boolean isAppBackground() {
        return isAppBackground;
    }

    /**
     * True only when this pid appears among the running processes under a name equal to the
     * package name, that is, the default main process; a secondary process named package:remote
     * does not match.
     */
    public static boolean isAppProcess() {
        if (mContext == null) {
            return false;
        }
        int myPid = Process.myPid();
        String packageName = mPackageName;
        ActivityManager activityManager = (ActivityManager) mContext.getSystemService("activity");
        if (activityManager == null) {
            AppLogger.logDebugTagged(TAG, "isAppProcess, ActivityManager is null.");
            return false;
        }
        if (activityManager.getRunningAppProcesses() == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : activityManager.getRunningAppProcesses()) {
            if (info.pid == myPid && packageName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    public static void registerLocalReceiver(BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        BroadcastManager.getInstance(mContext).register(broadcastReceiver, intentFilter);
    }

    public static void registerReceiver(final BroadcastReceiver receiver, IntentFilter filter) {
        // flag 4: the receiver is not exported
        ContextColors.registerReceiver(mContext, receiver, filter, 4);
    }

    public static void sendLocalBroadcast(Intent intent) {
        BroadcastManager.getInstance(mContext).send(intent);
    }

    public static void sendLocalAction(String action) {
        sendLocalActionByName(action);
    }

    /**
     * Sends one copy of the intent to each receiver the package manager resolves, each copy
     * addressed explicitly by its component, so the original intent is never modified.
     */
    public static void sendBroadcastToReceivers(Context context, Intent intent) {
        for (ResolveInfo info : context.getPackageManager().queryBroadcastReceivers(intent, 0)) {
            Intent intent2 = new Intent(intent);
            ActivityInfo activityInfo = info.activityInfo;
            intent2.setComponent(new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name));
            context.sendBroadcast(intent2);
        }
    }

    public static void sendLocalActionByName(String actionName) {
        BroadcastManager.getInstance(mContext).send(new Intent(actionName));
    }

    /**
     * Stores the application and registers a BooleanStateListener with LifecycleRegistry; it does
     * not set mContext, which only setContext does.
     */
    public static void init(RXApplicationLike application) {
        mApplication = application;
        LifecycleRegistry.getInstance(application).addListener(new BooleanStateListener());
    }

    /**
     * Also replaces the default package name that getVersionName, getVersionCode and isAppProcess
     * use.
     */
    public static void setContext(RXApplicationLike context) {
        AppLogger.logVerboseTagged(TAG, "[setContext] context " + context);
        mContext = context;
        mPackageName = context.getPackageName();
        LogHelper.appendAndLog(new StringBuilder("[setContext] context packageName:"), mPackageName, TAG);
    }

    public static void unregisterReceiver(BroadcastReceiver broadcastReceiver) {
        mContext.unregisterReceiver(broadcastReceiver);
    }

    public static void unregisterLocalReceiver(BroadcastReceiver broadcastReceiver) {
        BroadcastManager.getInstance(mContext).unregister(broadcastReceiver);
    }

    public static Resources getResources() {
        return mContext.getResources();
    }

    /** An in-app broadcast of the bare action. */
    public static void sendBroadcast(String action) {
        sendLocalActionByName(action);
    }

    public static void sendBroadcastAction(String action) {
        sendLocalActionByName(action);
    }

    public static String getAppVersion() {
        return getVersionName();
    }
}
