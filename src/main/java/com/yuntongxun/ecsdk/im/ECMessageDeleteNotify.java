/*
 * Notice that a message was deleted, and by which member.
 */
package com.yuntongxun.ecsdk.im;

public class ECMessageDeleteNotify extends ECMessageNotify {

    private String member;

    public ECMessageDeleteNotify(String msgId) {
        super(NotifyType.DELETE, msgId);
    }

    public String getMember() {
        return member;
    }

    public void setMember(String member) {
        this.member = member;
    }
}
