/*
 * Group notice: dismiss group.
 */
package com.yuntongxun.ecsdk.im.group;

public class ECDismissGroupMsg extends ECGroupNoticeMessage {

    public ECDismissGroupMsg() {
        super(OperationType.DISMISS);
    }

    private String admin;
    private String nickname;

    public void setAdmin(String admin) {
        this.admin = admin;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
