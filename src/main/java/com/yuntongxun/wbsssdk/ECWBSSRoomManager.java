/*
 * Contract for whiteboard room operations. It covers the room lifecycle (create, join, leave,
 * clear, delete), member roles and member queries, and drawing tools (pen, laser pen, eraser, line
 * colour, shape, size, scale). Room and member operations take a listener extending BaseListener
 * and report back through it with an ECWBSSError plus room or member data. Join results also carry
 * a notify identifier for matching later async notifications. Tool and text calls instead return
 * an int directly.
 */
package com.yuntongxun.wbsssdk;

import com.yuntongxun.wbsssdk.core.SDKEnumDefine;
import com.yuntongxun.wbsssdk.room.ECWBSSRoom;
import com.yuntongxun.wbsssdk.room.ECWBSSText;

import java.util.List;

/**
 * 房间管理
 */
public interface ECWBSSRoomManager {

    /**
     * 入会成功
     */
    public interface OnJoinRoomListener extends BaseListener {
        /**
         * 入会成功
         *
         * @param error           错误信息
         * @param joinRoom        已入会房间对象数据
         * @param notifyIdentifer 异步通知唯一标示Id
         */
        void onJoinRoom(ECWBSSError error, ECWBSSRoom joinRoom, String notifyIdentifer);
    }

    /**
     * 退出会议
     */
    interface OnLeaveRoomListener extends BaseListener {
        /**
         * 退出会议
         *
         * @param error     错误信息
         * @param leaveRoom 退出会议房间信息
         */
        void onLeaveRoom(ECWBSSError error, ECWBSSRoom leaveRoom);
    }

    /**
     * 成功删除白板房间。
     */
    public interface OnDeleteRoomListener extends BaseListener {
        /**
         * 成功删除白板房间。
         *
         * @param error      错误信息
         * @param deleteRoom 被删除的房间信息。
         */
        void onDeleteRoom(ECWBSSError error, ECWBSSRoom deleteRoom);
    }


    /**
     * 成功清除白板房间。
     */
    public interface OnClearRoomListener extends BaseListener {
        /**
         * 成功清除白板房间。
         *
         * @param error      错误信息
         * @param deleteRoom 被清除的房间信息。
         */
        void onClearRoom(ECWBSSError error, ECWBSSRoom deleteRoom);
    }


    /**
     * 成功创建房间并且已进入该房间。
     */
    public interface OnCreateRoomListener extends BaseListener {

        /**
         * 成功创建房间并且已进入该房间。
         *
         * @param error      错误信息
         * @param createRoom 被创建的房间信息。
         */
        void onCreateRoom(ECWBSSError error, ECWBSSRoom createRoom);
    }

    /**
     * 角色变更
     */
    public interface OnChangeMemberListener extends BaseListener {

        /**
         * 角色变更
         *
         * @param error 错误信息
         */
        void onChangeMember(ECWBSSError error);

    }

    /**
     * 删除书写内容
     */
    public interface OnSetDeleteModelListener extends BaseListener {
        /**
         * 删除书写内容
         *
         * @param error 错误信息
         */
        void setDeleteModel(ECWBSSError error);
    }


    /**
     * 设置缩放
     */
    public interface OnSetWhiteBoardScaleListener extends BaseListener {
        /**
         * 设置缩放
         *
         * @param error 错误信息
         */
        void setWhiteBoardScale(ECWBSSError error);
    }


    /**
     * 查询房间成员
     */
    public interface OnQueryRoomMemberListener extends BaseListener {
        /**
         * 查询房间成员
         *
         * @param error           错误信息
         * @param roomMemberLists 房间成员
         */
        void onQueryRoomMember(ECWBSSError error, List<ECWbssRoomMember> roomMemberLists);
    }

    /**
     * 文本写入
     *
     * @param text         文本数据实体
     * @return 文本写入
     */
    int addText(ECWBSSText text);


    /**
     * 获取笔的描述信息
     *
     * @param color         笔的颜色
     * @param activeObjType 笔的类型
     */
    public int getPen(int color, int activeObjType);


    /**
     * 获取激光笔的描述对象
     */
    int getLaserPen();


    /**
     * 获取橡皮擦
     */
    int getEraser(int activeObjType);


    /**
     * 成员角色变更
     *
     * @param userName          成员的 UserId
     * @param memberAuth        成员权限
     * @param roomOperateType   房间操作类型
     * @param roomId            房间Id
     * @param changeMemberListener 成员角色变更
     */
    public void changeMember(String userName, SDKEnumDefine.MemberAuth memberAuth, SDKEnumDefine.RoomOperateType roomOperateType, int roomId, OnChangeMemberListener changeMemberListener);

    /**
     * 清除房间
     *
     * @param room                 房间实体
     * @param clearRoomListener 成功清除白板房间。
     */
    public void clearRoom(ECWBSSRoom room, OnClearRoomListener clearRoomListener);


    /**
     * 删除房间
     *
     * @param room                 房间实体
     * @param deleteRoomListener 成功删除白板房间。
     */
    public void deleteRoom(ECWBSSRoom room, OnDeleteRoomListener deleteRoomListener);

    /**
     * 创建房间
     *
     * @param room                 房间实体
     * @param createRoomListener 成功创建房间并且已进入该房间。
     */
    public void createRoom(ECWBSSRoom room, OnCreateRoomListener createRoomListener);


    /**
     * 退出会议
     *
     * @param room                退出会议房间信息
     * @param leaveRoomListener 退出会议房间接口
     */
    public void leaveRoom(ECWBSSRoom room, OnLeaveRoomListener leaveRoomListener);

    /**
     * 加入房间
     *
     * @param room                 加入的房间信息
     * @param joinRoomListener 加入房间接口
     */
    public void joinRoom(ECWBSSRoom room, OnJoinRoomListener joinRoomListener);

    /**
     * 将白板状态置为绘制状态。
     */
    void setCurrentLineState();

    /**
     * 删除书写内容。
     */
    void setDeleteModel();


    /**
     * 设置线条颜色。
     *
     * @param color      颜色
     * @param activeType 笔触类型
     */
    public int setLineColor(ECWBSSColor color, int activeType);

    /**
     * 设置线条样式
     *
     * @param style      线条样式
     * @param activeType 笔触类型
     */
    @Deprecated
    public int setLineShape(int style, int activeType);

    /**
     * Enum-typed counterpart of the deprecated int-based setLineShape. It takes an
     * SDKEnumDefine.SHAPE_TYPE and the same stroke type, and returns an int result.
     */
    public int setLineShape(SDKEnumDefine.SHAPE_TYPE style, int activeType);

    /**
     * 设置线条宽度。
     *
     * @param width      线条宽度
     * @param activeType 笔触类型
     */
    public int setLineSize(int width, int activeType);

    /**
     * 设置缩放
     */
    void setWhiteBoardScale(float scale);

    /**
     * 设置是否可缩放
     *
     * @param setWhiteBoardScaleListener 是否可缩放
     */
    int setWhiteBoardIfScale(boolean setWhiteBoardScaleListener);

    /**
     * 查询房间成员
     *
     * @param queryRoomMemberListener 查询房间成员回调
     */
    void queryRoomMember(int errTag, OnQueryRoomMemberListener queryRoomMemberListener);

    /**
     * 设置房间严格模式
     */
    void setRoomStrictMode(int roomStrictMode);
}
