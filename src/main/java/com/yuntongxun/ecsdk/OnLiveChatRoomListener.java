/*
 * Receives the messages and notifications of the live chat room the account is in.
 */
package com.yuntongxun.ecsdk;

import com.yuntongxun.ecsdk.livechatroom.ECLiveChatRoomNotification;

public interface OnLiveChatRoomListener {

    void OnReceiveLiveChatRoomMessage(ECMessage message);

    void OnReceiveLiveChatRoomNotification(ECLiveChatRoomNotification notification);
}
