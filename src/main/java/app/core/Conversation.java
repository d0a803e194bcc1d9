/*
 * A mutable record of one chat conversation as shown in a conversation list: session and contact
 * ids, unread count, the last message's text, type, time and send status, plus flags for notices,
 * pinning, @-mentions and drafts. Callers fill it through the full constructor or the setters and
 * read it back through the getters. getDisplayContent is the only method with logic: it turns the
 * stored content and msgType into the preview line, using localized strings from the context that
 * AppContextHolder supplies. That context must be available whenever getDisplayContent is called.
 */
package app.core;

import android.content.Context;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.plugin.common.R;

public class Conversation {
    /**
     * Boxed Long, so it stays null after the no-argument constructor until setId runs, and getId
     * then returns null.
     */
    private Long id;

    // 会话 ID
    private String sessionId;

    // 会话对方ID
    private String contactId;

    // 会话未读数量
    private int unreadCount;

    // 会话内容
    private String content;

    // 会话对方名
    private String username;

    // 公告/通知会话
    private boolean isNotice;

    // 消息内容类型
    private int msgType;

    // 最后会话日期
    private long dateTime;

    private int boxType;

    private int sendStatus;

    private int type;

    private int sum;

    /**
     * A value of exactly 1 makes getDisplayContent replace any non-empty content with a
     * private-message label, ahead of every msgType check; any other value leaves the normal
     * type-based preview.
     */
    private int burnAfterRead;

    // 最后一条消息 ID
    private String lastMsgId;

    // 置顶会话
    private boolean stickyTop;

    // 会话草稿内容
    private String draft;


    // 置顶会话的时间
    private String topUpdateTime;

    // 是否有人@我
    private boolean at;

    private String departmentName;

    //会话的用户自定义数据
    private String userData;

    //会话的内部草稿
    private String insideDraft;

    //是否要显示发送者名称
    private boolean showDisplayName;

    /**
     * Prints all 23 fields in declaration order behind the "RXConversation{" prefix; string fields
     * sit between single quotes, so a null string shows as 'null'.
     */
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("RXConversation{");
        sb.append("id=").append(this.id);
        sb.append(", sessionId='").append(this.sessionId).append('\'');
        sb.append(", contactId='").append(this.contactId).append('\'');
        sb.append(", unreadCount=").append(this.unreadCount);
        sb.append(", content='").append(this.content).append('\'');
        sb.append(", username='").append(this.username).append('\'');
        sb.append(", isNotice=").append(this.isNotice);
        sb.append(", msgType=").append(this.msgType);
        sb.append(", dateTime=").append(this.dateTime);
        sb.append(", boxType=").append(this.boxType);
        sb.append(", sendStatus=").append(this.sendStatus);
        sb.append(", type=").append(this.type);
        sb.append(", sum=").append(this.sum);
        sb.append(", burnAfterRead=").append(this.burnAfterRead);
        sb.append(", lastMsgId='").append(this.lastMsgId).append('\'');
        sb.append(", stickyTop=").append(this.stickyTop);
        sb.append(", draft='").append(this.draft).append('\'');
        sb.append(", topUpdateTime='").append(this.topUpdateTime).append('\'');
        sb.append(", at=").append(this.at);
        sb.append(", departmentName='").append(this.departmentName).append('\'');
        sb.append(", userData='").append(this.userData).append('\'');
        sb.append(", insideDraft='").append(this.insideDraft).append('\'');
        sb.append(", showDisplayName=").append(this.showDisplayName);
        sb.append('}');
        return sb.toString();
    }

    public Conversation() {
    }

    /**
     * Assigns 19 of the fields; at, departmentName, topUpdateTime and showDisplayName are not
     * parameters and keep false or null until their setters run.
     */
    public Conversation(Long id, String sessionId, String contactId, int unreadCount,
            String content, String username, boolean isNotice, int msgType, long dateTime,
            int boxType, int sendStatus, int type, int sum, int burnAfterRead, String lastMsgId,
            boolean stickyTop, String draft, String userData, String insideDraft) {
        this.id = id;
        this.sessionId = sessionId;
        this.contactId = contactId;
        this.unreadCount = unreadCount;
        this.content = content;
        this.username = username;
        this.isNotice = isNotice;
        this.msgType = msgType;
        this.dateTime = dateTime;
        this.boxType = boxType;
        this.sendStatus = sendStatus;
        this.type = type;
        this.sum = sum;
        this.burnAfterRead = burnAfterRead;
        this.lastMsgId = lastMsgId;
        this.stickyTop = stickyTop;
        this.draft = draft;
        this.userData = userData;
        this.insideDraft = insideDraft;
    }


    public final int getBoxType() {
        return boxType;
    }

    public final int getBurnAfterRead() {
        return burnAfterRead;
    }

    public final String getContactId() {
        return contactId;
    }

    /**
     * Builds the preview text for a conversation row; msgType is compared against ECMessage.Type
     * ordinals, so it must hold such an ordinal for the media labels to apply.
     */
    public final String getDisplayContent() {
        // Empty content gets a label chosen from msgType alone; a type outside the six media kinds
        // returns an empty string, never null. The burn-after-read rule below is not applied here.
        if (BackwardSupportUtil.isEmpty(this.content)){
            Context ctx = AppContextHolder.getContext();
            if(this.msgType == ECMessage.Type.VOICE.ordinal()) {
                return ctx.getString(R.string.app_voice);
            } else if(this.msgType == ECMessage.Type.VIDEO.ordinal()) {
                return ctx.getString(R.string.app_video);
            } else if(this.msgType == ECMessage.Type.IMAGE.ordinal()) {
                return ctx.getString(R.string.app_pic);
            } else if(this.msgType == ECMessage.Type.LOCATION.ordinal()) {
                return ctx.getString(R.string.app_location);
            } else if(this.msgType == ECMessage.Type.FILE.ordinal()) {
                return ctx.getString(R.string.app_file);
            } else if(this.msgType == ECMessage.Type.RICH_TEXT.ordinal()) {
                return ctx.getString(R.string.app_rich);
            }
            return "";
        }

        Context ctx = AppContextHolder.getContext();
        if(this.burnAfterRead == 1) {
            if(this.content.contains("发送") || this.content.contains("send")) {
                return ctx.getString(R.string.app_send_private_msg);
            } else {
                return ctx.getString(R.string.app_receive_private_msg);
            }
        }

        // The media labels win over the text checks, so a VOICE message whose content mentions
        // video still shows the voice label. After them, content containing "视频" or "Video" maps
        // to the video-call panel string and "语音" or "Voice" to the call panel string from the im
        // plugin resources. The keyword checks are case-sensitive.
        if(this.msgType == ECMessage.Type.VOICE.ordinal()) {
            return ctx.getString(R.string.app_voice);
        } else if(this.msgType == ECMessage.Type.VIDEO.ordinal()) {
            return ctx.getString(R.string.app_video);
        } else if(this.msgType == ECMessage.Type.IMAGE.ordinal()) {
            return ctx.getString(R.string.app_pic);
        } else if(this.msgType == ECMessage.Type.LOCATION.ordinal()) {
            return ctx.getString(R.string.app_location);
        } else if(this.msgType == ECMessage.Type.FILE.ordinal()) {
            return ctx.getString(R.string.app_file);
        } else if(this.msgType == ECMessage.Type.RICH_TEXT.ordinal()) {
            return ctx.getString(R.string.app_rich);
        } else if(this.content.contains("视频") || this.content.contains("Video")) {
            return ctx.getString(com.yuntongxun.plugin.im.R.string.app_panel_video);
        } else if(this.content.contains("语音") || this.content.contains("Voice")) {
            return ctx.getString(com.yuntongxun.plugin.im.R.string.app_panel_call);
        }
        // Reached only for non-empty, non-burn content whose type and text matched none of the
        // checks above, such as a plain text message.
        return content;
    }

    public final long getDateTime() {
        return dateTime;
    }

    public final String getDraft() {
        return draft;
    }

    /**
     * Null when no id was assigned, because the field is a boxed Long.
     */
    public final Long getId() {
        return id;
    }

    public final String getInsideDraft() {
        return insideDraft;
    }

    public final boolean isNotice() {
        return isNotice;
    }

    public final String getLastMsgId() {
        return lastMsgId;
    }

    public final int getMsgType() {
        return msgType;
    }

    public final int getSendStatus() {
        return sendStatus;
    }

    public final String getSessionId() {
        return sessionId;
    }

    public final boolean isShowDisplayName() {
        return showDisplayName;
    }

    public final int getSum() {
        return sum;
    }

    public final int getType() {
        return type;
    }

    public final int getUnreadCount() {
        return unreadCount;
    }

    public final String getUserData() {
        return userData;
    }

    public final String getUsername() {
        return username;
    }

    /**
     * Reads the at field, which setAtMe writes; the full constructor never sets it.
     */
    public final boolean isAtMe() {
        return at;
    }

    public final boolean isStickyTop() {
        return stickyTop;
    }

    public final void setAtMe(boolean at) {
        this.at = at;
    }

    public final void setBoxType(int boxType) {
        this.boxType = boxType;
    }

    public final void setBurnAfterRead(int burnAfterRead) {
        this.burnAfterRead = burnAfterRead;
    }

    public final void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final void setDateTime(long dateTime) {
        this.dateTime = dateTime;
    }

    public final void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public final void setDraft(String draft) {
        this.draft = draft;
    }

    public final void setId(Long id) {
        this.id = id;
    }

    public final void setInsideDraft(String insideDraft) {
        this.insideDraft = insideDraft;
    }

    public final void setIsNotice(boolean isNotice) {
        this.isNotice = isNotice;
    }

    public final void setLastMsgId(String lastMsgId) {
        this.lastMsgId = lastMsgId;
    }

    public final void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public final void setSendStatus(int sendStatus) {
        this.sendStatus = sendStatus;
    }

    public final void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public final void setShowDisplayName(boolean showDisplayName) {
        this.showDisplayName = showDisplayName;
    }

    public final void setStickyTop(boolean stickyTop) {
        this.stickyTop = stickyTop;
    }

    public final void setSum(int sum) {
        this.sum = sum;
    }

    public final void setTopUpdateTime(String topUpdateTime) {
        this.topUpdateTime = topUpdateTime;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public final void setUserData(String userData) {
        this.userData = userData;
    }

    public final void setUsername(String username) {
        this.username = username;
    }

    /** Time the conversation was last put on or taken off the top, as millisecond text. */
    public final String getUpdateTime() {
        return topUpdateTime;
    }

    public final void setUpdateTime(String updateTime) {
        this.topUpdateTime = updateTime;
    }

    public final void setUpdateTime(long updateTime) {
        this.topUpdateTime = String.valueOf(updateTime);
    }

    /** Session type, kept as the classify type; 1 marks an official-account conversation. */
    public final void setSessionType(int sessionType) {
        this.type = sessionType;
    }

    /** Send status of the last message (an ECMessage.MessageStatus ordinal). */
    public final void setMsgStatus(int msgStatus) {
        this.sendStatus = msgStatus;
    }

    /** Notice flag as a number: non-zero marks a notice conversation, 0 clears the mark. */
    public final void setNoticeFlag(int noticeFlag) {
        this.isNotice = noticeFlag != 0;
    }

    /** The name shown for the conversation, kept as its username. */
    public final void setDisplayName(String displayName) {
        this.username = displayName;
    }
}
