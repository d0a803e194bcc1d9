/*
 * Holds one message record: public display fields, plus the id, time and read flag behind final
 * accessors. toString puts every field on one line, with strings in single quotes; the numeric
 * type and time are unquoted, so a null type prints as null.
 */
package app.core;

public class OaMsgDomain {
    public String msgAlertTitle;
    public String msgContent;
    public String mobileUrl;
    public String msgTitle;
    public String pcUrl;
    public Integer sMsgType;
    private String msgId;
    private long time;
    private boolean isRead;

    public final String getMsgId() {
        return this.msgId;
    }

    public final void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public final long getTime() {
        return this.time;
    }

    public final void setTime(long time) {
        this.time = time;
    }

    public final boolean isRead() {
        return this.isRead;
    }

    public final void setRead(boolean isRead) {
        this.isRead = isRead;
    }

    @Override
    public final String toString() {
        return "OAMsgDomain{msgAlertTitle='" + msgAlertTitle + "', msgContent='" + msgContent + "', pcUrl='" + pcUrl + "', msgTitle='" + msgTitle + "', mobileUrl='" + mobileUrl + "', sMsgType=" + sMsgType + ", msgId='" + msgId + "', time=" + time + ", isRead=" + isRead + '}';
    }
}
