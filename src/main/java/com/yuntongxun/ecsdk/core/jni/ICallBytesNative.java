/*
 * Java bindings through which the native engine hands call audio and video data to Java for
 * processing.
 */
package com.yuntongxun.ecsdk.core.jni;

public class ICallBytesNative {

    static {
        EngineLibrary.load();
    }

    public static native int setBytesCallBackParams(Object arg0, String arg1, String arg2);

    public static native int setCaptureDataCallbackEnabled(boolean arg0, boolean arg1);

    public static native int setProcessDataEnabled(boolean arg0, boolean arg1);
}
