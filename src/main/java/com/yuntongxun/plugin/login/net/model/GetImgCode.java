/*
 * Request of getImgCode: the message id under which the server keeps the picture code it draws,
 * sent back later as codeKey with the code the user read.
 */
package com.yuntongxun.plugin.login.net.model;

public class GetImgCode {
    private String msgid;

    public GetImgCode() {
    }

    public GetImgCode(String msgid) {
        this.msgid = msgid;
    }

    public String getMsgid() {
        return msgid;
    }

    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }
}
