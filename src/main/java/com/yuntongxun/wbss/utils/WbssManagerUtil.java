/*
 * Process-wide holder for whiteboard settings and entry points. applyConfig copies a WbssConfig
 * into fields, fills in defaults, and pushes the timeout, the optional HTTPS port and the server
 * credentials into ECWbss. ECWbss must be initialized first, because each of those calls throws
 * otherwise. openWbssRoom installs a static listener that joins an existing room or creates a new
 * one once configuration succeeds, and it can start the target activity with the credentials. The
 * presenter methods cast the stored DisplayPresenter to MainDisplayPresenter, so
 * setMainDisplayPresenter must be given that type before they run.
 */
package com.yuntongxun.wbss.utils;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.wbss.beans.WbssRoom;
import com.yuntongxun.wbss.main.callback.OnWbssConfigListener;
import com.yuntongxun.wbsssdk.ECWbss;
import com.yuntongxun.wbsssdk.room.ECWBSSRoom;

import app.core.AppConfig;
import app.core.AppContextHolder;
import app.core.ConfStateSender;
import app.core.DisplayPresenter;
import app.core.FileSelectClickListener;
import app.core.MainDisplayPresenter;
import app.core.RoomCreateListener;
import app.core.RoomJoinListener;
import app.core.SharedHelpers;
import app.core.StringUtils2;
import app.core.WbssConfig;
import app.core.WbssShowStateListener;
import app.core.WhiteboardSession;

public class WbssManagerUtil {

    /**
     * 单例对象
     */
    public static WbssManagerUtil wbssManagerUtil;
    private Context mContext;
    private String chatGroupId;
    public static WbssRoom room;
    /**
     * 传递给服务器的UserID不能为null
     */
    private String userId;
    /**
     * 此App的APPKey
     */
    private String mAppKey;
    /**
     * 此组APPKey对应的密码
     */
    private String mAppPsd;
    private String mServerUrl;
    public boolean selfAlreadyCreate;
    private int timeOut;

    public WbssShowStateListener onWbssShowStateListener;
    private Class mToClass;
    private Class mFromClass;
    /**
     * Current pen settings, public and mutable. They start as line colour "#FF0000", width 3, pen
     * type 1 and line type 0.
     */
    public String lineColor = "#FF0000";
    public int lineWidth = 3;
    public int penType = 1;
    public int lineType = 0;
    public boolean halfTrans;

    /** The pen settings above (colour, width, pen type, line type) as the drawing tools read them. */
    public static WbssManagerUtil getDrawSettings() {
        return getInstance();
    }
    private int docBackgroundColor;
    public int currentShareId;
    private FileSelectClickListener onFileSelectClickListener;

    /**
     * Lazy singleton without synchronization. The shared room is created along with the first
     * instance, and only if it is not already set.
     */
    public static WbssManagerUtil getInstance() {
        if (wbssManagerUtil == null) {
            wbssManagerUtil = new WbssManagerUtil();
            if (room == null) {
                room = new WbssRoom();
            }
        }
        return wbssManagerUtil;
    }

    private DisplayPresenter mainDisplayPresenter;

    public final void setMainDisplayPresenter(DisplayPresenter mainDisplayPresenter) {
        this.mainDisplayPresenter = mainDisplayPresenter;
    }

    public final void openWbssRoom(final ECWBSSRoom room, boolean isMeeting, boolean isApplyConfig) {
        // The listener is static, so each call replaces the previous one. It captures the room
        // passed to this call.
        onWbssConfigListener = new OnWbssConfigListener() {
            @Override
            public final void onConfigChanged(boolean isError) {
                // A positive queryStatus with no error joins the room, and no error otherwise
                // creates one. refreshView runs in every case, including on error.
                if (SharedHelpers.queryStatus() > 0 && !isError) {
                    // join the existing whiteboard room as a normal member
                    MainDisplayPresenter presenter = (MainDisplayPresenter) mainDisplayPresenter;
                    int roomId = room.getRoomId();
                    String password = room.getPassword();
                    RoomJoinListener joinListener = new RoomJoinListener(presenter, roomId);
                    ECWBSSRoom joinRoom = new ECWBSSRoom();
                    // The join uses a fresh room object that copies only the id and password, with
                    // room type 1 and role 1.
                    joinRoom.setRoomType(1);
                    joinRoom.setRoomId(roomId);
                    joinRoom.setPassword(password);
                    joinRoom.setRoleId(1);
                    ECWbss.getECWBSSManager().joinRoom(joinRoom, joinListener);
                } else if (!isError) {
                    MainDisplayPresenter presenter = (MainDisplayPresenter) mainDisplayPresenter;
                    ConfStateSender.createWbssRoom(room.getPassword(), room.getConferenceId(), new RoomCreateListener(presenter));
                }
                ((MainDisplayPresenter) mainDisplayPresenter).refreshView();
            }
        };
        if (isApplyConfig) {
            // The context is null if applyConfig never ran, so it falls back to AppContextHolder.
            if (mContext == null) {
                mContext = AppContextHolder.getContext();
            }
            if (mContext != null && mToClass != null) {
                Intent intent = new Intent(mContext, mToClass);
                // NEW_TASK is needed because the context may be an application context rather than
                // an activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("USERID", userId);
                // A missing key or password is replaced by a fixed fallback value in the extras.
                intent.putExtra("APPKEY", mAppKey == null ? "YOUR_APP_KEY" : mAppKey);
                intent.putExtra("APPPSD", mAppPsd == null ? "123456" : mAppPsd);
                intent.putExtra("SERVERURL", mServerUrl);
                intent.putExtra("NEED_NOTIFY", isMeeting);
                mContext.startActivity(intent);
            }
        }
    }

    public static OnWbssConfigListener onWbssConfigListener;


    public final void launchTargetActivity() {
        if (mContext != null && mToClass != null) {
            Intent intent = new Intent(mContext, mToClass);
            // Unlike openWbssRoom, this adds no credential extras, and it keeps the activity out
            // of the recents list.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            mContext.startActivity(intent);
        }

    }

    public final void detachPresenter() {
        // leaveRoom is called only when a presenter has been set.
        if (mainDisplayPresenter != null) {
            ((MainDisplayPresenter) mainDisplayPresenter).leaveRoom();
        }
    }

    /**
     * Asks the presenter to show the origin class stored by applyConfig. Both
     * setMainDisplayPresenter and applyConfig must have run first.
     */
    public final void navigateBackToFrom() {
        DisplayPresenter mainDisplayPresenter = this.mainDisplayPresenter;
        Class mFromClass = this.mFromClass;
        ((MainDisplayPresenter) mainDisplayPresenter).showActivity(mFromClass);
    }

    /**
     * 初始化sdk基本数据
     */
    public final void applyConfig(WbssConfig wbssConfig) {
        userId = wbssConfig.getUserId();
        mAppKey = wbssConfig.getAppKey();
        mAppPsd = wbssConfig.getAppPsd();
        mServerUrl = wbssConfig.getServerUrl();
        mContext = AppContextHolder.getContext();
        timeOut = wbssConfig.getTimeOut();
        docBackgroundColor = wbssConfig.getDocBackgroundColor();
        onWbssShowStateListener = wbssConfig.getWbShowStateListener();
        mToClass = wbssConfig.getToClass();
        mFromClass = wbssConfig.getFromClass();
        chatGroupId = wbssConfig.getChatGroupId();
        WhiteboardSession.getInstance().resetPassword();
        ECWbss.init(mContext);
        // A zero timeout becomes 15 seconds, and the retry count is always 50.
        ECWbss.wbssSetTimeOut(timeOut == 0 ? 15 : timeOut, 50);
        // An empty user id falls back to the value from AppMgr.getUserId().
        if (StringUtils2.isEmpty(userId)) {
            userId = AppMgr.getUserId();
        }
        if (StringUtils2.isEmpty(mAppPsd)) {
            mAppPsd = "123456";
        }
        // Zero is treated as unset and replaced with 0xffffff.
        if (docBackgroundColor == 0) {
            docBackgroundColor = 0xffffff;
        }

        // The port JSON is always built but sent only when the "whiteboard_encrypt_switch"
        // preference is true.
        JSONObject object = new JSONObject();
        object.put("restSvrPort", "9001");
        if (AppConfig.getBooleanPreference("whiteboard_encrypt_switch")){
            ECWbss.setWbssSetHttpsPort(object.toJSONString());
        }
        // Runs last so that it sees the defaulted user id and password. mAppKey is passed
        // unchanged and may be null.
        ECWbss.setServerConfig(mAppKey, mAppPsd, userId, mServerUrl);
    }

    public final String getChatGroupId() {
        return chatGroupId;
    }

    public final int getDocBackgroundColor() {
        return docBackgroundColor;
    }

    public final String getUserId() {
        return userId;
    }

}
