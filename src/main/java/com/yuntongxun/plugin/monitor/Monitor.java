/*
 * Holds one supervision-platform message as pushed by the server: an id, a jump URL, a title and
 * subtitle, a summary title and summary text, and the sending details. Other code fills it through
 * the setters, for example after parsing a message's user data, and then reads the URL, summary
 * title and summary back through the getters. The class is Serializable, so every field has to
 * stay serializable as well. toString prints every field, which makes it useful for logging.
 */
package com.yuntongxun.plugin.monitor;

import java.io.Serializable;

/**
 * 服务器推送监管平台消息返回监管平台信息实体类
 */

public class Monitor implements Serializable {

    /**
     * id, sender, receiver and isRead have no accessor in this class and appear only in toString.
     */
    private Long id;
    private String monitorId;       // 消息id
    private String monitorUrl;      // 消息跳转url
    private String monitorTitle;    // 消息主标题
    private String monitorSubTitle; // 消息副标题
    private String monitorContTitle;// 摘要内容主标题
    private String monitorSummary;  // 摘要内容
    private String sendTime;
    private String sender;
    private String receiver;
    private Integer isRead;
    /**
     * Set from outside through setHistoryId; nothing in this class reads it except toString.
     */
    private Integer historyId;

    public final String getMonitorContTitle() {
        return monitorContTitle;
    }

    public final void setMonitorContTitle(String monitorContTitle) {
        this.monitorContTitle = monitorContTitle;
    }

    public final String getMonitorSummary() {
        return monitorSummary;
    }

    public final void setMonitorSummary(String monitorSummary) {
        this.monitorSummary = monitorSummary;
    }

    /**
     * Can be null or empty. Callers such as the history screen check it with TextUtils.isEmpty
     * before they open it.
     */
    public final String getMonitorUrl() {
        return monitorUrl;
    }

    public final void setMonitorUrl(String monitorUrl) {
        this.monitorUrl = monitorUrl;
    }

    public final void setHistoryId(Integer historyId) {
        this.historyId = historyId;
    }

    public final void setMonitorId(String accountId) {
        this.monitorId = accountId;
    }

    public final void setMonitorTitle(String title) {
        this.monitorTitle = title;
    }

    public final void setMonitorSubTitle(String subTitle) {
        this.monitorSubTitle = subTitle;
    }

    public final void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    @Override
    public final String toString() {
        // String fields are printed inside single quotes, even when they are null, so a missing
        // title shows as monitorTitle='null'. Long and Integer fields are printed bare, for
        // example isRead=null.
        return "Monitor{" +
                "id=" + id +
                ", monitorId='" + monitorId + '\'' +
                ", monitorUrl='" + monitorUrl + '\'' +
                ", monitorTitle='" + monitorTitle + '\'' +
                ", monitorSubTitle='" + monitorSubTitle + '\'' +
                ", monitorContTitle='" + monitorContTitle + '\'' +
                ", monitorSummary='" + monitorSummary + '\'' +
                ", sendTime='" + sendTime + '\'' +
                ", sender='" + sender + '\'' +
                ", receiver='" + receiver + '\'' +
                ", isRead=" + isRead +
                ", historyId=" + historyId +
                '}';
    }
}
