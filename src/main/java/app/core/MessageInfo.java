/*
 * Plain data object for one message record. Content, creation time and app URL can only be read
 * here, while message id, read flag and time can also be set.
 */
package app.core;

public class MessageInfo
{
    private String content;
    private String createdatetime;
    private String msgId;
    private boolean isRead;
    /**
     * A numeric time kept apart from the createdatetime string; setTime does not change that
     * string.
     */
    private long time;
    private String sMsgType;
    private String appurl;
    private String requestname;
    private String pcurl;
    private String receiver;
    private String viewtype;
    private String creator;
    private String syscode;
    private String workflowname;
    private String isremark;
    private String flowid;
    private String nodename;
    private String receivedatetime;
    private String receivets;

    public String getAppUrl() {
        return this.appurl;
    }

    public String getContent() {
        return this.content;
    }

    public String getCreateDateTime() {
        return this.createdatetime;
    }

    public String getMsgId() {
        return this.msgId;
    }

    public long getTime() {
        return this.time;
    }

    public boolean isRead() {
        return this.isRead;
    }

    public void setMsgId(final String msgId) {
        this.msgId = msgId;
    }

    public void setRead(final boolean isRead) {
        this.isRead = isRead;
    }

    public void setTime(final long time) {
        this.time = time;
    }
}
