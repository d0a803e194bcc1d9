/*
 * Receives what the messaging engine delivers to the logged-in account: new messages, notices
 * about messages (read, deleted, revoked), group notices, offline messages in batches with their
 * count and completion, customer-service messages and version notices.
 */
package com.yuntongxun.ecsdk;

import com.yuntongxun.ecsdk.im.ECMessageNotify;
import com.yuntongxun.ecsdk.im.group.ECGroupNoticeMessage;

import java.util.List;

public interface OnChatReceiveListener {

    void OnReceivedMessage(ECMessage message);

    void onReceiveMessageNotify(ECMessageNotify notify);

    void OnReceiveGroupNoticeMessage(ECGroupNoticeMessage notice);

    /** How many offline messages to pull when the account logs in (-1: all). */
    int onGetOfflineMessage();

    void onOfflineMessageCount(int count);

    void onReceiveOfflineMessage(List<ECMessage> messages);

    void onReceiveOfflineMessageCompletion();

    void onServicePersonVersion(int version);

    void onSoftVersion(String version, int mode);

    void onReceiveDeskMessage(ECMessage message);
}
