/*
 * Java bindings to the core functions of the native wbss library. init must run first because it
 * loads the library that every other static native method here resolves against.
 */
package com.yuntongxun.wbsssdk.core.jni;

import android.content.res.AssetManager;

public class JCommon {
    public static void init() {
        System.loadLibrary("wbss");
    }

    public static native int initialize();
    public static native int wbssSetHttpsPort(String port);
    public static native void wbssSetTimeOut(int connTimeout, int readTimeout);


    public static native int unInitialize();

    /**
     * The parameter names here do not match what callers pass: CommonImpl sends userId, auth,
     * appId, dbPath and the server JSON in these five positions.
     */
    public static native int setSDKVars(String versionName, String vendorID, String userName, String ipAddr, String path);

    public static native void setTraceFlag(boolean enableLog, String logFileName, int logLev);

    public static native void setCallBackParams(Object object, String stubClassName, String name);

    public static native void setAssetMgr(AssetManager assetMgr);

    public static native void startNetwork(int bForce);

    public static native void stopNetwork();

    public static native void reinitConnection();
}
