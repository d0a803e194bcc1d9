/*
 * Java bindings to the customer-service (MCM) message functions of the native engine.
 */
package com.yuntongxun.ecsdk.core.jni;

public class IMCMMessageNative {

    static {
        EngineLibrary.load();
    }

    public static native String sendMCMMessage(int arg0, String arg1, String arg2);

    public static native String sendMCMMessage(int arg0, String arg1, String arg2, String arg3, String arg4, String arg5, String arg6);

    public static native int setMcmMessageCallBackParams(Object arg0, String arg1, String arg2);

    public static native int setMcmOsUintAccount(String arg0);
}
