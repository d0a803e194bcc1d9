/*
 * Declares a native real-time messaging engine. init connects an account to the server at host
 * and port with its token, room calls take a multicast IP as the room key, and release ends the
 * session. All the work runs in native code; its results and the room's messages come back
 * through the listener in m_rtmListener (RtmListener).
 */
package com.yuntongxun.ytxrtmengine;

import android.content.Context;

@SuppressWarnings("unused")
public class YtxRtmEngine {
    static {
        // Runs once when the class loads, so the native methods are bound before any call to them;
        // if the library is missing, the failure surfaces here.
        System.loadLibrary("ytx_rtm_engine_jni");
    }

    public static final int YtxRtmHeartbeat = 0;// 在线
    public static final int YtxRtmHeartbeatConnecting = 1;// 正在链接
    public static final int YtxRtmHeartbeatDisconnect = 2;// 掉线

    private final String TAG = "AndroidRtmObserver";

    public RtmListener m_rtmListener;

    // 初始化
    public native void init(Context context,
                          String accid,
                          String host,
                          int port,
                          String token);
    // 释放
    public native void release();

    // 加入房间
    public native int join_room(String multicastIP);

    // 获取房间成员
    public native int get_room_member(String multicastIP);

    // 退房
    public native int leave_room(String multicastIP);

    // 发送群组消息
    public native int send_room_msg(String multicastIP,//房间号
                                   String msg);


    // log状态
    public native void setLogConfig(String logPath, long level);

    /** Results of the engine's requests and the events of the rooms joined; error 0 is success. */
    public interface RtmListener {
        void on_room_connect_done(String room_id, int error);

        void on_get_room_member_done(String room_id, String items, int error);

        void on_get_all_room_done(String items, int error);

        void on_recv_room_msg(String room_id, String user_id, String msg, int error);

        void on_leave_room_done(String room_id, int error);

        void on_room_member_change(String room_id);
    }
}
