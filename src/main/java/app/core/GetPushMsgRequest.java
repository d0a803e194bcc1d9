/*
 * Request body for sending a push message. Only some fields have setters here: push type and
 * receiver type are fixed to "1" by their default setters. msgFileName, msgFileUrl, senderNickName
 * and extOpts are never assigned in this class, so toString shows them as null.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public class GetPushMsgRequest {

    private String pushType;

    private String appId;

    private String sender;

    private List<String> receiver;

    private String msgType;

    // 消息内容
    private String msgContent;

    private String msgDomain;

    private String msgFileName;

    private String msgFileUrl;

    private String senderNickName;

    private String receiverType;

    private String extOpts;

    /** Client the message is meant for (the live-meeting notice sends "rx5"). */
    private String clientType;


    public final void setAppId(String appId)
    {
        this.appId = appId;
    }

    public final void setMsgContent(String msgContent)
    {
        this.msgContent = msgContent;
    }

    public final void setMsgDomain(String msgDomain)
    {
        this.msgDomain = msgDomain;
    }

    public final void setMsgType(String msgType)
    {
        this.msgType = msgType;
    }

    /**
     * Fixes pushType to "1"; no setter in this class accepts another value.
     */
    public final void setDefaultPushType()
    {
        this.pushType = "1";
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show up in
     * this request.
     */
    public final void setReceiver(ArrayList receiver)
    {
        this.receiver = receiver;
    }

    public final void setDefaultReceiverType()
    {
        this.receiverType = "1";
    }

    public final void setSender(String sender)
    {
        this.sender = sender;
    }

    public final void setClientType(String clientType)
    {
        this.clientType = clientType;
    }

    /**
     * Prints every field, including msgContent, with null fields shown as the text null.
     */
    @Override
    public final String toString()
    {
        return "GetPushMsgRequest{" + 
            "pushType='" + this.pushType + '\'' + 
            ", appId='" + this.appId + '\'' + 
            ", sender='" + this.sender + '\'' + 
            ", receiver=" + this.receiver + 
            ", msgType='" + this.msgType + '\'' + 
            ", msgContent='" + this.msgContent + '\'' + 
            ", msgDomain='" + this.msgDomain + '\'' + 
            ", msgFileName='" + this.msgFileName + '\'' + 
            ", msgFileUrl='" + this.msgFileUrl + '\'' + 
            ", senderNickName='" + this.senderNickName + '\'' + 
            ", receiverType='" + this.receiverType + '\'' + 
            ", extOpts='" + this.extOpts + '\'' + 
            ", clientType='" + this.clientType + '\'' + 
            '}';
    }
}
