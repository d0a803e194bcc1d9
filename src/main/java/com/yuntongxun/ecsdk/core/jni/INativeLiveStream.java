/*
 * Java bindings to the live-stream functions of the native engine.
 */
package com.yuntongxun.ecsdk.core.jni;

public class INativeLiveStream {

    static {
        EngineLibrary.load();
    }

    public static native long createLiveStream();

    public static native int playLiveStream(long arg0, String arg1);

    public static native int pushLiveStream(long arg0, String arg1);

    public static native int releaseLiveStream(long arg0);

    public static native int setLiveStream(long arg0, String arg1);

    public static native int setLiveStreamCallBackObj(Object arg0, String arg1, String arg2);

    public static native int setLiveStreamConfig(long arg0, int arg1, int arg2, boolean arg3, int arg4, int arg5);

    public static native int setLiveVideoFrameDegree(long arg0, int arg1);

    public static native int stopLiveStream(long arg0);

    public static native int switchLiveStreamCamera(long arg0, int arg1);
}
