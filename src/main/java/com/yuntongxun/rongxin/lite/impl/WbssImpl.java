/*
 * Carries whiteboard (wbss) invites between the IM layer and WhiteboardSession. The send methods
 * turn an ECMessage into an RXMessage in its own session and hand it to IMChattingHelper. The
 * listener methods read roomId and pwd from the invite data: on start they join the room while a
 * VoIP call is active, and on hide they broadcast a reinit of the current user when the room
 * matches SharedHelpers.queryStatus().
 */
package com.yuntongxun.rongxin.lite.impl;

import android.text.TextUtils;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.plugin.common.common.utils.UserData;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.im.ui.chatting.helper.IMChattingHelper;
import com.yuntongxun.plugin.voip.VoipManager;

import app.core.LogHelper;
import app.core.SharedHelpers;
import app.core.WbssListener;
import app.core.WbssMessageSender;
import app.core.WhiteboardSession;

public class WbssImpl implements WbssMessageSender, WbssListener {


    private static WbssImpl instance;
    private static final String TAG = "WbssImpl";


    private WbssImpl() {
    }

    public static WbssImpl getInstance() {
        if (instance == null) {
            synchronized (WbssImpl.class) {
                if (instance == null) {
                    instance = new WbssImpl();
                }
            }
        }
        return instance;
    }

    @Override
    public void sendWbssInviteMsg(ECMessage message, boolean appendVersion) {
        // appendVersion is passed straight through; the second flag is always false here.
        IMChattingHelper.getInstance().sendRXMessage(RXMessage.fromECMessageAutoSession(message), false, appendVersion);
    }

    @Override
    public void sendWbssHideMsg(ECMessage message) {
        // Same path as the invite, with both flags false.
        IMChattingHelper.getInstance().sendRXMessage(RXMessage.fromECMessageAutoSession(message), false, false);
    }


    @Override
    public void onStartWbss(String wbssInviteData) {
        // Invites are ignored unless a VoIP call is in progress.
        if (!VoipManager.getCallHelper().isInCall()) {
            return;
        }
        String roomId = UserData.getInstance().getValue(wbssInviteData, "roomId");
        String pwd = UserData.getInstance().getValue(wbssInviteData, "pwd");
        // A missing or empty roomId or pwd drops the invite without joining.
        if (TextUtils.isEmpty(roomId) || TextUtils.isEmpty(pwd)) {
            return;
        }
        // roomId must be numeric; otherwise Integer.parseInt throws NumberFormatException out of
        // this method.
        WhiteboardSession.getInstance().joinRoom(Integer.parseInt(roomId), pwd);
    }

    @Override
    public void onHideWbss(String wbssInviteData) {
        String roomId = UserData.getInstance().getValue(wbssInviteData, "roomId");
        String pwd = UserData.getInstance().getValue(wbssInviteData, "pwd");

        if (TextUtils.isEmpty(roomId) || TextUtils.isEmpty(pwd)) {
            return;
        }
        int roomInt = Integer.parseInt(roomId);
        // Only a hide for the room that SharedHelpers.queryStatus() returns leads to the broadcast; no
        // in-call check is made here.
        if (roomInt != SharedHelpers.queryStatus()) {
            return;
        }

        // 通知重新初始化当前用户
        LogHelper.broadcastIntent("com.yuntongxun.rongxin.intent.ACTION_INIT_CLIENT_USER_INFO");
    }
}
