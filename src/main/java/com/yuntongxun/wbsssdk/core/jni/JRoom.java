/*
 * Java bindings to the wbss library's native room and drawing functions. Room lifecycle and
 * membership calls return their result as a String, while pen, eraser, line, text and scale
 * settings return int codes. The library must already be loaded, as JCommon.init does, before any
 * of these calls run.
 */
package com.yuntongxun.wbsssdk.core.jni;

public class JRoom {
    public static native String joinRoom(int nRoomId, String strPass, int nType);

    public static native String leaveRoom(int nRoomId);

    public static native String clearRoom(int nRoomId);

    public static native String getRoomMember(int nRoomId);

    public static native String createRoom(int nRoom, int nType, String strPass, int nOption);

    public static native String createRoomEx(int nRoom, int nType, String strPass, int nOption, String cruRoomId);

    public static native String deleteRoom(int nRoomId);

    public static native String changeMemberAuth(int nRoomId, String strMemberAccount, int nOperate, int nAuthCode);

    public static native int addText(int itextHeight, int nWidth, String FontColor, String Content, int nBold, int nItalic);

    /**
     * Colour is passed as four separate int channels rather than one packed value.
     */
    public static native int setLineColor(int nLine, int red, int green, int blue, int alpha);

    public static native int setLineSize(int nSize, int nDeleteSize);

    public static native int setLineShape(int nLineType, int nShapeType);

    public static native int getLaserPen();

    public static native int setDeleteModel();

    public static native int getEraser(int nEraserSize);

    public static native int getPen(int nPenSize, int nPenType);

    /**
     * Registers a Java object and stub class name for room callbacks, in the same form as
     * JCommon.setCallBackParams.
     */
    public static native void setRoomCallBackParams(Object object, String stubClassName, String name);

    public static native int setWhiteBoardScale(float scale);

    public static native int setWhiteBoardIfScale(int nMin);
}
