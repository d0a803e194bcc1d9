/*
 * A filter of the messages the engine pushes: it tracks the message versions received, reports
 * the last one, notices gaps (messages without a version) and syncs the missing ones from the
 * server before they are handed on.
 */
package com.yuntongxun.ecsdk.core.filter;

public interface IFilter {

    void onReceive(int cmd, String pushMsg, int version);

    void onReceiveNoVersionMessage(String pushMsg);

    /** The highest message version received so far. */
    int onReportMessageVersion();

    void onSyncMessageResult(int error, String msg);

    void setServerMsgVersion(int version, int count);

    void notifyReceived();

    void destroy();
}
