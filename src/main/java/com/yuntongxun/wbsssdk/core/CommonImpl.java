/*
 * Static pass-through from SDK code to the native JCommon entry points. Server settings, timeouts,
 * the HTTPS port and network start or stop each go to exactly one native call, with the arguments
 * unchanged.
 */
package com.yuntongxun.wbsssdk.core;

import com.yuntongxun.wbsssdk.core.jni.JCommon;

public class CommonImpl {

    public CommonImpl() {
    }

    /**
     * Values map to the native method by position only: its parameter names do not match these, so
     * the order userId, auth, appId, dbPath, serverAddr must be kept.
     */
    public static void setServerConfig(String userId, String auth, String appId, String dbPath, String serverAddr) {
        JCommon.setSDKVars(userId, auth, appId, dbPath, serverAddr);
    }

    public static void unInitialize() {
        JCommon.unInitialize();
    }

    public static void wbssReinitConnection() {
        JCommon.reinitConnection();
    }

    public static void wbssSetHttpsPort(String port) {
        JCommon.wbssSetHttpsPort(port);
    }

    public static void wbssSetTimeOut(int connTimeout, int readTimeout) {
        JCommon.wbssSetTimeOut(connTimeout, readTimeout);
    }

    public static void wbssStartConnection(int force) {
        JCommon.startNetwork(force);
    }

    public static void wbssStopConnection() {
        JCommon.stopNetwork();
    }
}
