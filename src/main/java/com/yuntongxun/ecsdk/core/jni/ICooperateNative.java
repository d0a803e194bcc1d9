/*
 * Java bindings to the cooperation functions of the native engine: create, enter, exit, dismiss,
 * start and stop a cooperation (by its serial number), send a command to its members, invite a
 * member, and move its files. Requests answer with a serial-number string (RetValueSerialNumber).
 * Answers and events come back through the object registered with setCooperateCallBackParams: a
 * method taking (String event, int serialNum, int code, String data), where event names the
 * ICooperateServiceCallback method it is for (onCooperateCreate, onCooperateEnter, onUploadFile,
 * ...) or is onCooperateOver; data is the cooperation id, or JSON where an answer carries more
 * (enter: cooperId, userNames, downUrls, page, data; exit and command: cooperId, member; start:
 * cooperId, fails; progress: total, progress).
 */
package com.yuntongxun.ecsdk.core.jni;

public class ICooperateNative {

    static {
        EngineLibrary.load();
    }

    public static native int setCooperateCallBackParams(Object callback, String method, String signature);

    public static native String createCooperate(String server);

    public static native String enterCooperate(String cooperSerialNum, String server);

    public static native String exitCooperate(String cooperSerialNum);

    public static native String dismissCooperate(String cooperSerialNum);

    public static native String startCooperate(String cooperSerialNum, String cooperate);

    public static native String stopCooperate(String cooperSerialNum);

    public static native String sendCooperateCommand(String cooperSerialNum, String command);

    public static native String sendCooperInvite(String member, String cooperSerialNum, String server);

    public static native String uploadCooperateFile(String cooperateId, String filePath, String cooperatePath);

    public static native String downloadCooperateFile(String fileUrl, String localPath);

    public static native int releaseCooperate();
}
