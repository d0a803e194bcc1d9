/*
 * Group notice: proposer.
 */
package com.yuntongxun.ecsdk.im.group;

public class ECProposerMsg extends ECGroupNoticeMessage {

    public ECProposerMsg() {
        super(OperationType.PROPOSE);
    }

    private String adminNickName;
    private String nickName;
    private String proposer;
    private String admin;
    private String declared;

    public String getAdminNickName() {
        return adminNickName;
    }

    public void setAdminNickName(String adminNickName) {
        this.adminNickName = adminNickName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getProposer() {
        return proposer;
    }

    public void setProposer(String proposer) {
        this.proposer = proposer;
    }

    public String getAdmin() {
        return admin;
    }

    public void setAdmin(String admin) {
        this.admin = admin;
    }

    public void setDeclared(String declared) {
        this.declared = declared;
    }
}
