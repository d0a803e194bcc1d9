/*
 * One main message of an official account as the message list shows it and the database keeps
 * it (table OFFICIAL_ACCOUNT_MAIN): row id, account id, the message id the server sent it under,
 * send and update times, title and the JSON text of its sub-messages, plus the parsed
 * sub-messages and, while a reply is being parsed, the account it was requested for and the raw
 * answer. The message id is kept once: msgSendId and msgId name the same value as mainMsgId, and
 * msgTime the same as pTime, updateTime the same as uTime.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public class ConversationEvent {
    private Long id;
    private String pnId;
    private String mainMsgId;
    private String pTime;
    private String uTime;
    private String msgTitle;
    private String msgListStr;
    private String pnName;
    private String pushTime;
    private String requestPnId;
    private String responseBody;
    private List<OfficialAccountMsg> msgs = new ArrayList<>();

    public ConversationEvent() {
    }

    public ConversationEvent(Long id, String pnId, String mainMsgId, String pTime, String uTime, String msgTitle,
                             String msgListStr) {
        this.id = id;
        this.pnId = pnId;
        this.mainMsgId = mainMsgId;
        this.pTime = pTime;
        this.uTime = uTime;
        this.msgTitle = msgTitle;
        this.msgListStr = msgListStr;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPnId() {
        return pnId;
    }

    public void setPnId(String pnId) {
        this.pnId = pnId;
    }

    public String getMainMsgId() {
        return mainMsgId;
    }

    public void setMainMsgId(String mainMsgId) {
        this.mainMsgId = mainMsgId;
    }

    public String getMsgId() {
        return mainMsgId;
    }

    public void setMsgSendId(String msgSendId) {
        this.mainMsgId = msgSendId;
    }

    public String getPTime() {
        return pTime;
    }

    public void setPTime(String pTime) {
        this.pTime = pTime;
    }

    public String getMsgTime() {
        return pTime;
    }

    public void setMsgTime(String msgTime) {
        this.pTime = msgTime;
    }

    public String getUTime() {
        return uTime;
    }

    public void setUTime(String uTime) {
        this.uTime = uTime;
    }

    public void setUpdateTime(String updateTime) {
        this.uTime = updateTime;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public String getMsgListStr() {
        return msgListStr;
    }

    public void setMsgListStr(String msgListStr) {
        this.msgListStr = msgListStr;
    }

    public String getPnName() {
        return pnName;
    }

    public void setPnName(String pnName) {
        this.pnName = pnName;
    }

    public void setPushTime(String pushTime) {
        this.pushTime = pushTime;
    }

    /**
     * The time shown in the list: the push time, or the send time when none was pushed.
     */
    public String getTime() {
        return pushTime != null ? pushTime : pTime;
    }

    public String getRequestPnId() {
        return requestPnId != null ? requestPnId : pnId;
    }

    public void setRequestPnId(String requestPnId) {
        this.requestPnId = requestPnId;
    }

    public String getResponseBody() {
        return responseBody;
    }

    public void setResponseBody(String responseBody) {
        this.responseBody = responseBody;
    }

    public List<OfficialAccountMsg> getMsgs() {
        return msgs;
    }

    public void setMsgList(List<OfficialAccountMsg> msgs) {
        this.msgs = msgs == null ? new ArrayList<>() : msgs;
    }

    public void setMessages(List<OfficialAccountMsg> msgs) {
        setMsgList(msgs);
    }
}
