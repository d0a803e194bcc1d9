/*
 * Base of the notices of groups that reach OnChatReceiveListener: what happened (type), to which
 * group, who sent it, when, and whether it was received offline.
 */
package com.yuntongxun.ecsdk.im.group;

public class ECGroupNoticeMessage implements java.io.Serializable {

    /** What a group notice reports. */
    public enum OperationType {
        NONE, INVITE, PROPOSE, JOIN, REPLY_JOIN, REPLY_INVITE, QUIT, DISMISS, REMOVE_MEMBER, MODIFY_GROUP,
        MODIFY_GROUP_MEMBER, CHANGE_MEMBER_ROLE, CHANGE_ADMIN, ANONYMITY, INVITE_ALL, AGREE_PUSH_MEMBERS,
        ALL_FORBID, NOT_ALL_FORBID, CREATE_MEET, DEL_MEET, JOIN_MEET, QUIT_MEET
    }

    private final OperationType type;
    private String msgId;
    private String groupId;
    private String groupName;
    private String groupType;
    private String sender;
    private long dateCreated;
    private boolean isDiscuss;
    private boolean offlineMsg;

    public ECGroupNoticeMessage() {
        this(OperationType.NONE);
    }

    protected ECGroupNoticeMessage(OperationType type) {
        this.type = type;
    }

    public OperationType getType() {
        return type;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public long getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(long dateCreated) {
        this.dateCreated = dateCreated;
    }

    public boolean isDiscuss() {
        return isDiscuss;
    }

    public void setIsDiscuss(boolean isDiscuss) {
        this.isDiscuss = isDiscuss;
    }

    public boolean isOfflineMsg() {
        return offlineMsg;
    }

    public void setOfflineMsg(boolean offlineMsg) {
        this.offlineMsg = offlineMsg;
    }


}
