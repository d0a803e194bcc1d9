/*
 * Holds one workflow message as a plain bean of string fields plus the local fields msgId, time
 * and isRead. Only msgId, time and isRead have setters. Getters exist for those three and for
 * requestname, appurl and createdatetime. The remaining fields are read only by toString, which
 * lists all eighteen fields for logging or debugging.
 */
package app.core;

public class EhrMessage {
    private String requestname;
    private String creator;
    private String receiver;
    private String workflowname;
    private String pcurl;
    private String viewtype;
    private String appurl;
    private String syscode;
    private String nodename;
    private String receivets;
    private String receivedatetime;
    private String isremark;
    private String createdatetime;
    private String flowid;
    private String sMsgType;
    private String msgId;
    /**
     * A long that is 0 until setTime is called. The code gives no unit for it.
     */
    private long time;
    /**
     * Starts false for a new instance and changes only through setRead.
     */
    private boolean isRead;
    public final String getMsgId() {
        return msgId;
    }

    public final void setMsgId(String msgId) {
        this.msgId = msgId;
    }


    public final long getTime() {
        return time;
    }

    public final void setTime(long time) {
        this.time = time;
    }


    public final boolean isRead() {
        return isRead;
    }

    public final void setRead(boolean read) {
        isRead = read;
    }
    /**
     * Returns null unless requestname was filled in by something other than a setter, since this
     * class has none for it.
     */
    public final String getRequestName() {
        return requestname;
    }
    public final String getAppUrl() {
        return appurl;
    }
    public final String getCreateDateTime() {
        return createdatetime;
    }
    @Override
    public final String toString() {
        // The label printed is "EHRMsgDomain", not the class name. String fields are wrapped in
        // single quotes, so a null prints as 'null', while time and isRead print bare.
        return "EHRMsgDomain{" +
                "requestname='" + requestname + '\'' +
                ", creator='" + creator + '\'' +
                ", receiver='" + receiver + '\'' +
                ", workflowname='" + workflowname + '\'' +
                ", pcurl='" + pcurl + '\'' +
                ", viewtype='" + viewtype + '\'' +
                ", appurl='" + appurl + '\'' +
                ", syscode='" + syscode + '\'' +
                ", nodename='" + nodename + '\'' +
                ", receivets='" + receivets + '\'' +
                ", receivedatetime='" + receivedatetime + '\'' +
                ", isremark='" + isremark + '\'' +
                ", createdatetime='" + createdatetime + '\'' +
                ", flowid='" + flowid + '\'' +
                ", sMsgType='" + sMsgType + '\'' +
                ", msgId='" + msgId + '\'' +
                ", time=" + time +
                ", isRead=" + isRead +
                '}';
    }
}
