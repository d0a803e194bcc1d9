/*
 * A serializable holder for one notification's details: text fields, image and detail links, a
 * creator, and a creation time. Only the creation time has a setter, and content and creator name
 * are read back as empty strings rather than null.
 */
package com.yuntongxun.plugin.im.ui.chatting.model;

import android.text.TextUtils;

import java.io.Serializable;

public class NotifyUserDataBean implements Serializable {
    private String adjunctNum;
    private String content;
    private long createTime;
    private String creatorAccount;
    private String creatorName;
    private String detailUrl;
    private String picUrl;
    private String sMsgType;
    private String sessionId;
    private String title;

    public final String getAdjunctNum() {
        return this.adjunctNum;
    }

    /**
     * Returns "" when content is null or empty, so callers can use the result without a null
     * check.
     */
    public final String getContent() {
        return !TextUtils.isEmpty(this.content) ? this.content : "";
    }

    public final long getCreateTime() {
        return this.createTime;
    }

    /**
     * Uses the same empty-to-"" rule as getContent, while the other String getters may return
     * null.
     */
    public final String getCreatorName() {
        return !TextUtils.isEmpty(this.creatorName) ? this.creatorName : "";
    }

    public final String getDetailUrl() {
        return this.detailUrl;
    }

    public final String getPicUrl() {
        return this.picUrl;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * Prints every field, including creatorAccount, sessionId and sMsgType, which have no getter,
     * and shows unset fields as null.
     */
    public final String toString() {
        return "NotifyUserDataBean{creatorAccount='" + this.creatorAccount + "', picUrl='" + this.picUrl + "', adjunctNum='" + this.adjunctNum + "', creatorName='" + this.creatorName + "', detailUrl='" + this.detailUrl + "', sessionId='" + this.sessionId + "', title='" + this.title + "', content='" + this.content + "', sMsgType='" + this.sMsgType + "', createTime=" + this.createTime + '}';
    }
}
