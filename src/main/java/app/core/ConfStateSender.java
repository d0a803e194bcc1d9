/*
 * Static front of the whiteboard tool bar and room calls: it turns the values the whiteboard
 * screens hold (an ARGB colour int, a width, a pen tool, a shape, a room number) into the calls of
 * the whiteboard SDK's manager. Drawing settings are addressed to a whiteboard by its id, which here
 * is the room id (the same number the presenters hand to setLineShape). Room calls build the
 * ECWBSSRoom the manager takes: created and joined rooms use room type 1 and role 1.
 */
package app.core;

import android.graphics.Color;

import com.yuntongxun.wbss.utils.WbssCode;
import com.yuntongxun.wbsssdk.ECWBSSColor;
import com.yuntongxun.wbsssdk.ECWBSSDocumentManager;
import com.yuntongxun.wbsssdk.ECWBSSManager;
import com.yuntongxun.wbsssdk.ECWBSSRoomManager;
import com.yuntongxun.wbsssdk.ECWbss;
import com.yuntongxun.wbsssdk.core.SDKEnumDefine;
import com.yuntongxun.wbsssdk.document.ECWBSSDocument;
import com.yuntongxun.wbsssdk.room.ECWBSSRoom;

public final class ConfStateSender {

    private ConfStateSender() {
    }

    private static ECWBSSManager manager() {
        return ECWbss.getECWBSSManager();
    }

    /** 创建会议白板房间（会议号作为房间的会议id） */
    public static void createRoom(String password, String conferenceId, ECWBSSRoomManager.OnCreateRoomListener listener) {
        ECWBSSRoom room = new ECWBSSRoom();
        room.setRoomType(1);
        room.setRoleId(1);
        room.setPassword(password);
        room.setConferenceId(conferenceId);
        manager().createRoom(room, listener);
    }

    /** 创建白板房间，与 createRoom 相同 */
    public static void createWbssRoom(String password, String conferenceId, ECWBSSRoomManager.OnCreateRoomListener listener) {
        createRoom(password, conferenceId, listener);
    }

    /** 退出白板房间 */
    public static void leaveRoom(int roomId, ECWBSSRoomManager.OnLeaveRoomListener listener) {
        ECWBSSRoom room = new ECWBSSRoom();
        room.setRoomId(roomId);
        manager().leaveRoom(room, listener);
    }

    /** 结束当前房间的共享：退出该房间，listener 可为 null */
    public static void send(int roomId, ECWBSSRoomManager.OnLeaveRoomListener listener) {
        leaveRoom(roomId, listener);
    }

    /** 上传文件到房间 */
    public static void uploadFile(String path, int fileType, int roomId, ECWBSSDocumentManager.OnUpLoadDocumentListener listener) {
        ECWBSSDocument document = new ECWBSSDocument();
        document.setFilePath(path);
        document.setDocumentType(fileType);
        document.setRoomId(roomId);
        manager().uploadDocument(document, listener);
    }

    /** 画笔或橡皮擦；画笔时恢复 shape 线型 */
    public static void sendPenType(WbssCode.PenType type, int roomId, int shape) {
        if (type == WbssCode.PenType.ERASER) {
            manager().getEraser(roomId);
        } else {
            manager().setLineShape(shape, roomId);
        }
    }

    public static void setPenType(WbssCode.PenType type, int board, int shape) {
        sendPenType(type, board, shape);
    }

    public static void setShapeType(SDKEnumDefine.SHAPE_TYPE shape, int board) {
        manager().setLineShape(shape, board);
    }

    /** ARGB 颜色值转为白板颜色 */
    public static void setLineColor(int color, int board) {
        ECWBSSColor c = new ECWBSSColor();
        c.setAlaph(Color.alpha(color));
        c.setRedColor(Color.red(color));
        c.setGreenColor(Color.green(color));
        c.setBlueColor(Color.blue(color));
        manager().setLineColor(c, board);
    }

    public static void sendPenColor(int color, int roomId) {
        setLineColor(color, roomId);
    }

    public static void sendLineColor(int color, int roomId) {
        setLineColor(color, roomId);
    }

    public static void setLineWidth(int width, int board) {
        manager().setLineSize(width, board);
    }

    public static void sendPenWidth(int width, int roomId) {
        setLineWidth(width, roomId);
    }

    public static void sendLineWidth(int width, int roomId) {
        setLineWidth(width, roomId);
    }

    /** 尺寸控制条的进度即线宽 */
    public static void sendControlStatus(int progress, int roomId) {
        setLineWidth(progress, roomId);
    }
}
