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

    public static native String connectToCCP(String userName, String token, String appKey, int uiVersion, String deviceId, int netType, int mode, int authType, String timestamp, String packageName, String language, String subDevice, String arg12, String extOpts);

    public static native int disConnectToCCP();

    public static native int enableSecureTansport(boolean arg0, boolean arg1, boolean arg2);

    public static native String getOnlineMultiDevice();

    public static native String getPersonInfo(String user);

    public static native String getRedpacketToken();

    public static native int getSerialNumber();

    public static native String getUserState(String[] names);

    public static native String getVersion();

    public static native String publishPresence(int arg0, int presenceType, String arg2);

    public static native int initialize();

    public static native String queryErrorDescribe(int errorCode);

    public static native String reportDeviceInfo(String arg0, String arg1, String arg2, String arg3, String arg4, String arg5, int arg6, int arg7, String arg8);

    public static native int reportDeviceToken(String deviceToken, String language, String deviceSubMode, String account);

    public static native int setAppInfo(String info);

    public static native int setCallBackParams(Object callback, String method, String signature);

    public static native int setCycleKeepAlive(boolean enabled);

    public static native int setDNS(int mode, String address, int port, boolean https);

    public static native int setEncryptEnabled(boolean enabled);

    public static native int setFrontToBack(boolean background);

    public static native int setHttpsPort(int mode, int externalPort, int internalPort);

    public static native int setInternalDNS(int mode, String dns, int port);

    public static native int setKeepAliveTimeout(int keepAliveTimer, int idle);

    public static native int setMediaPacketTimeout(int timeout);

    public static native int setNetworkProxy(String proxyIp, int proxyPort, int proxyType, String userId, String password, int auth);

    public static native int setNetworkType(int netType, int subType, String ip, String arg3);

    public static native String setOnlineSubState(int subState);

    public static native String setPersonInfo(String nickName, int sex, String birth, String sign, String province, String city);

    public static native int setSdkVersion(int sdkVersion);

    public static native int setServerArr(String pathName, int sdkVersion, int type);

    public static native int setTimeOutAckResp(int timeout, int resend);

    public static native int setTimeOutFileResp(int delay);

    public static native int setTraceFlag(boolean netOutput, String logPath, int logLevel, String netName, String arg4, int policy, int count);

    public static native int unInitialize();
}
