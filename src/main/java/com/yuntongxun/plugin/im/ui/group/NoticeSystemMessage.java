/*
 * Group notice message that stores its own date, group id and group name, and overrides the
 * parent's getters and setters so they read and write these fields. Admin, id, content, confirm,
 * read state and member are also held here as private fields.
 */
package com.yuntongxun.plugin.im.ui.group;

import com.yuntongxun.ecsdk.im.group.ECGroupNoticeMessage;

/**
 * 系统消息
 */

public class NoticeSystemMessage extends ECGroupNoticeMessage {

    private String admin;
    private String id;
    private String groupId;

    private String groupName;
    private String content;
    private int confirm;

    private int isRead;
    private String member;
    private long dateCreated;

    @Override
    public final long getDateCreated() {
        return dateCreated;
    }

    @Override
    public final String getGroupId() {
        return groupId;
    }

    @Override
    public final String getGroupName() {
        return groupName;
    }

    @Override
    public final void setDateCreated(long dateTime) {
        this.dateCreated = dateTime;
    }

    @Override
    public final void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    @Override
    public final void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
