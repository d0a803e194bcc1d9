/*
 * Holds the process-wide Android Context and its package name in static fields that setContext
 * fills, and reads logging settings from the app manifest's meta-data through the package manager.
 * Until setContext receives a non-null context, both log lookups return their defaults, 0 and
 * false. One shared instance also carries an IMeeting reference that callers set and read.
 */
package com.yuntongxun.ecsdk.core.platformtools;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import com.yuntongxun.ecsdk.core.IMeeting;
import com.yuntongxun.ecsdk.core.debug.ECLogger;

public class YuntxApplicationContext {

    private static YuntxApplicationContext sInatance = new YuntxApplicationContext();
    private static Context mContext;
    private static String mPackageName;

    public final static String TAG = ECLogger.getLogger(YuntxApplicationContext.class);

    public static Context getContext() {
        return mContext;
    }

    /**
     * Builds the default shared-preferences name by appending a suffix to the package name, e.g.
     * package a.b gives a.b_preferences; it depends on setContext having stored the package name
     * first.
     */
    public static String getDefaultPreferencePath() {
        return mPackageName + "_preferences";
    }

    /**
     * Reads an integer manifest meta-data entry under the given key. A missing key reads as 0
     * through Bundle.getInt, and a missing context, missing meta-data or unknown package also
     * yield 0.
     */
    public static int getJAVALogLevel(String key) {
        if(mContext == null) {
            return 0;
        }
        try {
            ApplicationInfo applicationInfo = mContext.getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            if(applicationInfo != null && applicationInfo.metaData != null) {
                return Integer.parseInt("" + applicationInfo.metaData.getInt(key));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static boolean getLoggingSwitch() {
        if(mContext == null) {
            return false;
        }
        try {
            ApplicationInfo applicationInfo = mContext.getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            // All three conditions must hold, and an absent DEBUG_LOG entry reads as false.
            return applicationInfo != null && applicationInfo.metaData != null && applicationInfo.metaData.getBoolean("DEBUG_LOG");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static String getPackageName() {
        return mPackageName;
    }

    public static YuntxApplicationContext getsInatance() {
        return sInatance;
    }

    /**
     * Storing null clears the context but keeps the previously stored package name, because the
     * early return skips that update.
     */
    public static void setContext(Context context) {
        mContext = context;

        if (context == null) {
            return;
        }

        mPackageName = mContext.getPackageName();
        ECLogger.d(TAG, "setup application context for package: " + mPackageName);
    }

    /**
     * Unlike the static fields, this lives on the single instance returned by getsInatance, which
     * is created when the class loads.
     */
    private IMeeting iMeeting;

    public void setiMeeting(IMeeting iMeeting) {
        this.iMeeting = iMeeting;
    }

    public IMeeting getiMeeting() {
        return iMeeting;
    }
}
