/*
 * What the message-version filter hands pushed and synced messages to: the versions from the
 * login answer, rollback checks, delayed push notices and sync versions, the results of sync
 * requests, and the delivery of what has been received. OfflineMessageDelivery does the work.
 */
package com.yuntongxun.ecsdk.core.filter;

import com.yuntongxun.ecsdk.core.ECPushMsgInner;

public interface IOfflineMsgProcessor {

    void setVersion(int newOfflineVer, int historyVer);

    boolean checkRollbackMsg(int version, long objectId);

    void onPushMsgNotifyDelayed(ECPushMsgInner msg, boolean hasVersion);

    void onSyncVersionDelayed(int version);

    void setRollbackVersion(int version);

    void onSyncMessageCallback(int error, String result);

    void notifyReceived();

    void destroy();

    boolean isSync();

    boolean inNotifyMode();
}
