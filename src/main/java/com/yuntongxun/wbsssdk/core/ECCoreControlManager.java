/*
 * Central singleton that loads and configures the native wbss core. getInstance stores the
 * caller's context and runs initialize, which loads the library, starts the core and sets its
 * tracing from the app's manifest meta-data. setServerConfig must come later because it needs that
 * context to make a per-user private database directory before handing user, auth, app and server
 * values to native code. destroy clears the fields and the static instance, so the next
 * getInstance reloads everything.
 */
package com.yuntongxun.wbsssdk.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;

import com.yuntongxun.wbsssdk.ECWBSSManager;
import com.yuntongxun.wbsssdk.OnReceiveWbssNotifyListener;
import com.yuntongxun.wbsssdk.core.exception.ECWbssException;
import com.yuntongxun.wbsssdk.core.jni.JCommon;
import com.yuntongxun.wbsssdk.core.model.CallBackMgr;
import com.yuntongxun.wbsssdk.utils.ECSDKUtils;
import com.yuntongxun.wbsssdk.utils.ECWbssLogger;

import java.io.File;

public class ECCoreControlManager {
    private String appId;
    private String auth;
    private String userId;
    private String dbPath;
    private String serverAddr;
    public static final String TAG = ECWbssLogger.getLogger(ECCoreControlManager.class);
    /**
     * Volatile for the double-checked creation in getInstance; destroy resets it to null.
     */
    static volatile ECCoreControlManager sInstance = null;

    /**
     * Taken from the first getInstance call only, since later calls return the existing instance
     * and ignore their argument.
     */
    Context mContext;

    /**
     * The values are stored before they are checked, so a call that logs an error and returns
     * early still leaves them set while nothing reaches native code.
     */
    public void setServerConfig(String appId, String auth, String userid, String serverAddr) {
        sInstance.appId = appId;
        sInstance.auth = auth;
        sInstance.userId = userid;
        sInstance.serverAddr = serverAddr;
        if (mContext == null) {
            ECWbssLogger.e(TAG, "please first call init");
            return;
        }
        if (TextUtils.isEmpty(serverAddr)) {
            ECWbssLogger.e(TAG, "please set ServerAddress");
            return;
        }
        if (TextUtils.isEmpty(appId)) {
            ECWbssLogger.e(TAG, "please set appId");
            return;
        }
        if (TextUtils.isEmpty(userid)) {
            ECWbssLogger.e(TAG, "please set userId");
            return;
        }
        // The directory name is the user id followed by wbssdb, so user alice gets the private app
        // directory alicewbssdb, which Android names app_alicewbssdb on disk.
        File dbPathFile = mContext.getDir(sInstance.userId + "wbssdb", Context.MODE_PRIVATE);
        if (dbPathFile == null || !dbPathFile.exists()) {
            dbPathFile.mkdir();
            sInstance.dbPath = dbPathFile.getAbsolutePath();

        } else {
            sInstance.dbPath = dbPathFile.getAbsolutePath();
        }
        // a bare address is wrapped into the JSON server list
        if (!serverAddr.contains("{") && !serverAddr.contains("restServers") && !serverAddr.contains("}")) {
            // Input containing either brace or the word restServers passes through unchanged;
            // otherwise, for example, host:1234 becomes {"restServers": ["host:1234"]}.
            serverAddr = "{\"restServers\": [\"" + serverAddr + "\"]}";
        }
        sInstance.serverAddr = serverAddr;
        ECWbssLogger.d(TAG, "set dbpath is" + sInstance.dbPath);
        ECWbssLogger.d(TAG, "appId is %s,auth is %s,userId is %s,serverAddr is %s", appId, auth, userid, this.serverAddr);
        CommonImpl.setServerConfig(userid, ECSDKUtils.nullAsNil(auth), appId, sInstance.dbPath, sInstance.serverAddr);
    }

    public void setServerConfig(String appId, String auth, String userid) {
        // The fixed default is already in JSON form, so it skips the wrapping step in the
        // four-argument form.
        setServerConfig(appId, auth, userid, "{\"restServers\": [\"203.0.113.10:5001\"]}");
    }

    /*
     * 获取当前手机的外置存储卡的路径
     */
    public static String getExternalStorePath() {
        // Returns null when there is no external storage, and initialize then gives native tracing
        // an empty log path.
        String sharedPrefsPath = null;

        if (ECSDKUtils.isExistExternalStore()) {
            sharedPrefsPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        }

        return sharedPrefsPath;
    }

    private ECCoreControlManager(Context context) {
        mContext = context;
        ECWbssLogger.v(TAG, "ECCoreControlManager constructor ");
    }

    /**
     * Only the first call's context is used. Any Exception thrown by initialize is rethrown as
     * ECWbssException, keeping only its message.
     */
    public static ECCoreControlManager getInstance(Context context) throws ECWbssException {


        if (sInstance == null) {
            synchronized (ECCoreControlManager.class) {
                if (sInstance == null) {
                    ECCoreControlManager instance = new ECCoreControlManager(context);
                    try {
                        instance.initialize();
                        sInstance = instance;
                    } catch (Exception e) {
                        throw new ECWbssException(e.getMessage());
                    }
                }
            }
        }
        return sInstance;
    }

    /**
     * CallBackMgr is released even when no instance exists. After the static instance is dropped,
     * a later getInstance constructs and initializes a new one.
     */
    public void destroy() {
        ECWbssLogger.d(TAG, "[destroy] release .");
        CallBackMgr.release();
        if (sInstance == null) {
            return;
        }

        appId = null;
        auth = null;
        userId = null;
        dbPath = null;
        serverAddr = null;
        sInstance = null;
    }

    public void wbssSetHttpsPort(String port) {
        CommonImpl.wbssSetHttpsPort(port);
    }

    public void wbssSetTimeOut(int connTimeout, int readTimeout) {
        // Calls JCommon directly instead of going through CommonImpl, but it reaches the same
        // native method.
        JCommon.wbssSetTimeOut(connTimeout, readTimeout);
    }

    /**
     * 返回数据库路径，未设置时按当前用户创建目录。
     */
    public String getDataPath() {
        // Lazily builds the same per-user directory as setServerConfig. If this runs before any
        // userId is stored, the string concatenation yields the name nullwbssdb.
        if (TextUtils.isEmpty(sInstance.dbPath)) {
            File dbPathFile = mContext.getDir(userId + "wbssdb", Context.MODE_PRIVATE);
            if (dbPathFile == null || !dbPathFile.exists()) {
                dbPathFile.mkdir();
                sInstance.dbPath = dbPathFile.getAbsolutePath();
            } else {
                sInstance.dbPath = dbPathFile.getAbsolutePath();
            }
        }
        return sInstance.dbPath;
    }

    public ECWBSSManager getECWBSSManager() {
        return ECWBSSManagerImpl.getInstance();
    }

    /**
     * get log level
     */
    public int getLogLevel(String key) {
        if (this.getmContext() != null) {
            Context context = this.getmContext();
            try {
                ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                        PackageManager.GET_META_DATA);
                if (appInfo != null) {
                    Bundle mBundle = appInfo.metaData;
                    if (mBundle != null) {
                        // Bundle.getInt gives 0 for a missing or non-integer key, so an absent
                        // CORE_LOG_LEVEL yields level 0. The string round trip leaves the value
                        // unchanged.
                        String logLevel = mBundle.getInt(key) + "";
                        return Integer.parseInt(logLevel);
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * get a log switch from the application meta-data
     */
    public boolean getTraceSwitch(String key) {
        boolean defaultValue = false;
        if (getmContext() == null) {
            return defaultValue;
        }
        Context context = getmContext();
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            if (appInfo != null) {
                Bundle mBundle = appInfo.metaData;
                if (mBundle != null) {
                    // getBoolean defaults to false for a missing or non-boolean entry, so the
                    // switch is on only when the manifest sets it to true.
                    boolean switchV = mBundle.getBoolean(key);
                    if (switchV) {
                        return true;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }
    public Context getmContext() {
        return mContext;
    }

    /**
     * The library must load before any native call, which is why init comes before initialize and
     * setTraceFlag.
     */
    public void initialize() {
        JCommon.init();
        JCommon.initialize();

        boolean isOpenLog = getTraceSwitch("CORE_LOG");
        int lever = getLogLevel("CORE_LOG_LEVEL");

        if (!getTraceSwitch("SDK_LOG")) {
            ECWbssLogger.setLevel(99);
        }

        String path = "";

        if (getExternalStorePath() != null) {
            String dirPathWbss = getExternalStorePath()
                    + File.separator + "wbss" + File.separator + "file";
            File file = new File(dirPathWbss);
            // If the directory can neither be found nor created, path stays empty. Otherwise the
            // trace file is <external storage>/wbss/file/wbss.log.
            if (file.exists() || file.mkdirs()) {
                path = file.getAbsolutePath() + "/wbss.log";
            }
        }
        JCommon.setTraceFlag(isOpenLog, path, lever);
    }

    public void setOnReceiveWbssNotifyListener(OnReceiveWbssNotifyListener listener) {
        ECWbssLogger.d(TAG, "setOnReceiveWbssNotifyListener");
        // The listener is passed to ECWBSSManagerImpl's singleton and is not kept in this class.
        ECWBSSManagerImpl.getInstance().setOnReceiveWbssNotifyListener(listener);
    }

}
