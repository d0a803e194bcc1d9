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

    public static native int AmrNBEncode(byte[] pcmData, int pcmSize, byte[] amrData, int amrSize);

    public static native int AmrNBEncoderInit(int arg0);

    public static native int cancelSendMessage(int ckId);

    public static native String downloadFile(String fromUrl, String url, String fileName, int fromPos, int toPos);

    public static native String getRedpacketToken();

    public static native String getTopContact();

    public static native String operateMessage(String messageVersion, String messageId, int operateType, int role, String groupId, String forwardIds);

    public static native String queryMessageReceipt(String messageId, String msgVersion);

    public static native String sendMessage(int msgType, String to, String message, String file, boolean flag, String userData, int isGroupMsg);

    public static native String setDisturb(String id, boolean flag);

    public static native int setIMCallBackParams(Object callback, String method, String signature);

    public static native String setMuteNotify(String id, int operation);

    public static native String setPushDisplayDetail(int isDisplay);

    public static native String setTopContact(String contact, boolean isTop);

    public static native int syncMessage(String format);

    public static native String uploadFile(String fileTitle, String uuid, String companyId, String companyPwd, String fileName, String to, String reserved, int msgType, int duration, int mcmType, String linkId, String pixels, int rotate, boolean flag, String content, String displayName);

    public static native String uploadVTMFile(String companyId, String companyPwd, String fileName, String arg3);
}
