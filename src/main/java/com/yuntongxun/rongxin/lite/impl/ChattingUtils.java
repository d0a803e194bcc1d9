/*
 * Builds and sends red-packet chat messages as plain text ECMessages whose user data carries a
 * JSON object of flags and ids. One method announces a new red packet and the other sends the
 * receipt when a packet is opened. Both read their display strings from resources, attach the
 * @mentions to the text body and hand the message to IMChattingHelper. Any exception is printed
 * and swallowed, so the caller never sees a failed send.
 */
package com.yuntongxun.rongxin.lite.impl;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.im.ui.chatting.helper.IMChattingHelper;
import com.yuntongxun.plugin.login.dao.bean.RXClientInfo;

import app.core.InviteUserManager;

public class ChattingUtils {
    public final static String TAG = "RongXin.ChattingUtils";
    public static final int SUN_FLOWER_TYPE_CONTROL = 0;
    public static final int SUN_FLOWER_TYPE_CODE = 4;
    /**
     *  发送红包回执
     */
    public static void sendRedPacketAckMessage(Context context, String sessionId, String msgRefId,
                                               String receiverName, String[] mentions) {
        // The JSON user data is what marks this text as an opened-packet receipt; the receiver's
        // name comes from InviteUserManager's client info and the receiver's id from AppMgr.
        JSONObject object = new JSONObject();
        RXClientInfo info = InviteUserManager.getClientInfo(true);
        object.put("is_open_money_msg", true );
        object.put("money_sender", receiverName);
        object.put("money_sender_id",msgRefId);
        object.put("money_receiver", info.getUsername());
        object.put("money_receiver_id", AppMgr.getUserId());
        String sponsor = context.getResources().getString(R.string.ytx_luckymoney);
        // msgRefId is the packet sender's id (also stored as money_sender_id): if it equals the
        // current user the body uses money_msg_take_money, otherwise money_msg_take_someone_money
        // is formatted with receiverName.
        String moeny_body = msgRefId.equals(AppMgr.getUserId()) ? context.getResources().getString(com.ralnebex.redpacketui.R.string.money_msg_take_money) : String.format(context.getResources().getString(com.ralnebex.redpacketui.R.string.money_msg_take_someone_money),receiverName);
        ECMessage message = ECMessage.createECMessage(ECMessage.Type.TXT);
        message.setTo(sessionId);
        message.setUserData(object.toJSONString());
        ECTextMessageBody body = new ECTextMessageBody(moeny_body.toString());
        message.setBody(body);
        body.setAtMembers(mentions);
        try {
            // A failed send is only printed, so the caller gets no signal that the receipt was not
            // delivered.
            IMChattingHelper.getInstance().sendMessageAndInsert(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 发送普通红包消息
     */
    public static void sendRedPacketMessage(Context context, Intent data, String sessionId,
                                            String[] mentions) {
        // Every red-packet field comes from the result Intent's extras; a missing extra reads as
        // null, and a null greeting makes the text body end in "null".
        String money_greeting = data.getStringExtra("money_greeting");
        String mID = data.getStringExtra("ID");
        String special_receiver_ID = data.getStringExtra("money_receiver_id");
        String money_type = data.getStringExtra("red_packet_type");
        String sponsor = context.getResources().getString(R.string.ytx_luckymoney);
        // Example: a sponsor string S and a greeting G give the body "[S]G".
        String moeny_body = "[" + sponsor + "]" + money_greeting;
        JSONObject object = new JSONObject();
        object.put("is_money_msg", true );
        object.put("money_sponsor_name", sponsor );
        object.put("money_greeting", money_greeting);
        object.put("ID",mID);
        object.put("money_type_special",money_type);
        object.put("special_money_receiver_id", special_receiver_ID);
        ECMessage message = ECMessage.createECMessage(ECMessage.Type.TXT);
        message.setTo(sessionId);
        // Unlike the receipt, this message also gets its session id and time set, because it is
        // converted to an RXMessage before sending and the conversion reads the session id.
        message.setSessionId(sessionId);
        message.setMsgTime(System.currentTimeMillis());
        message.setUserData(object.toJSONString());
        ECTextMessageBody body = new ECTextMessageBody(moeny_body.toString());
        message.setBody(body);
        body.setAtMembers(mentions);
        try {
            IMChattingHelper helper = IMChattingHelper.getInstance();
            //  for local correct use sessionId instead of Id
            RXMessage rxMessage = RXMessage.fromECMessage(message, -1L, message.getSessionId());
            // The id returned by sendRXMessage is copied back onto the ECMessage; if anything
            // throws, the id is left unset and the error is only printed.
            long id = helper.sendRXMessage(rxMessage, true, true);
            message.setId(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
