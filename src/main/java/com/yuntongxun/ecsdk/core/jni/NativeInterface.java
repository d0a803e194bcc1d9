/*
 * Java bindings to the core of the native engine: start-up, connection to the server
 * (connectToCCP), logout, presence, person info, device reports, network and log settings.
 * Requests return "retvalue:N, serialNum:N"-style strings or status codes; events come back
 * through the object registered with setCallBackParams.
 */
package com.yuntongxun.ecsdk.core.jni;

public class NativeInterface {

    static {
        EngineLibrary.load();
    }

    public static native String connectToCCP(String arg0, String arg1, String arg2, int arg3, String arg4, int arg5, int arg6, int arg7, String arg8, String arg9, String arg10, String arg11, String arg12, String arg13);

    public static native int disConnectToCCP();

    public static native int enableSecureTansport(boolean arg0, boolean arg1, boolean arg2);

    public static native String getOnlineMultiDevice();

    public static native String getPersonInfo(String arg0);

    public static native String getRedpacketToken();

    public static native int getSerialNumber();

    public static native String getUserState(String[] arg0);

    public static native String getVersion();

    public static native String publishPresence(int arg0, int arg1, String arg2);

    public static native int initialize();

    public static native String queryErrorDescribe(int arg0);

    public static native String reportDeviceInfo(String arg0, String arg1, String arg2, String arg3, String arg4, String arg5, int arg6, int arg7, String arg8);

    public static native int reportDeviceToken(String arg0, String arg1, String arg2, String arg3);

    public static native int setAppInfo(String arg0);

    public static native int setCallBackParams(Object arg0, String arg1, String arg2);

    public static native int setCycleKeepAlive(boolean arg0);

    public static native int setDNS(int arg0, String arg1, int arg2, boolean arg3);

    public static native int setEncryptEnabled(boolean arg0);

    public static native int setFrontToBack(boolean arg0);

    public static native int setHttpsPort(int arg0, int arg1, int arg2);

    public static native int setInternalDNS(int arg0, String arg1, int arg2);

    public static native int setKeepAliveTimeout(int arg0, int arg1);

    public static native int setMediaPacketTimeout(int arg0);

    public static native int setNetworkProxy(String arg0, int arg1, int arg2, String arg3, String arg4, int arg5);

    public static native int setNetworkType(int arg0, int arg1, String arg2, String arg3);

    public static native String setOnlineSubState(int arg0);

    public static native String setPersonInfo(String arg0, int arg1, String arg2, String arg3, String arg4, String arg5);

    public static native int setSdkVersion(int arg0);

    public static native int setServerArr(String arg0, int arg1, int arg2);

    public static native int setTimeOutAckResp(int arg0, int arg1);

    public static native int setTimeOutFileResp(int arg0);

    public static native int setTraceFlag(boolean arg0, String arg1, int arg2, String arg3, String arg4, int arg5, int arg6);

    public static native int unInitialize();
}
