/*
 * Java bindings to the messaging functions of the native engine: send, download, revoke, read and
 * delete messages, receipts, sticky sessions, voice recording codecs. Results come back through
 * the object registered with setIMCallBackParams.
 */
package com.yuntongxun.ecsdk.core.jni;

public class IMNativeInterface {

    static {
        EngineLibrary.load();
    }

    public static native int AmrNBCreateEnc();

    public static native int AmrNBEncode(byte[] arg0, int arg1, byte[] arg2, int arg3);

    public static native int AmrNBEncoderInit(int arg0);

    public static native int cancelSendMessage(int arg0);

    public static native String downloadFile(String arg0, String arg1, String arg2, int arg3, int arg4);

    public static native String getRedpacketToken();

    public static native String getTopContact();

    public static native String operateMessage(String arg0, String arg1, int arg2, int arg3, String arg4, String arg5);

    public static native String queryMessageReceipt(String arg0, String arg1);

    public static native String sendMessage(int arg0, String arg1, String arg2, String arg3, boolean arg4, String arg5, int arg6);

    public static native String setDisturb(String arg0, boolean arg1);

    public static native int setIMCallBackParams(Object arg0, String arg1, String arg2);

    public static native String setMuteNotify(String arg0, int arg1);

    public static native String setPushDisplayDetail(int arg0);

    public static native String setTopContact(String arg0, boolean arg1);

    public static native int syncMessage(String arg0);

    public static native String uploadFile(String arg0, String arg1, String arg2, String arg3, String arg4, String arg5, String arg6, int arg7, int arg8, int arg9, String arg10, String arg11, int arg12, boolean arg13, String arg14, String arg15);

    public static native String uploadVTMFile(String arg0, String arg1, String arg2, String arg3);
}
