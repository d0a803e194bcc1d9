/*
 * Group notice: anonymity.
 */
package com.yuntongxun.ecsdk.im.group;

public class ECAnonymityMsg extends ECGroupNoticeMessage {

    public ECAnonymityMsg() {
        super(OperationType.ANONYMITY);
    }

    private String member;
    private boolean isAnonymity;

    public void setMember(String member) {
        this.member = member;
    }

    public void setIsAnonymity(boolean isAnonymity) {
        this.isAnonymity = isAnonymity;
    }
}
