/*
 * Carries an account and an invite code as one Serializable pair. Callers either pass both to the
 * two-argument constructor or build an empty instance and set each one afterwards.
 */
package com.yuntongxun.plugin.login.net.model;

import java.io.Serializable;

public class BindInviteCodeRequest implements Serializable {
    /**
     * account : string
     * inviteCode : string
     */

    private String account;
    private String inviteCode;

    public BindInviteCodeRequest() {
    }

    /**
     * Stores both values as given, with no check for null or empty strings.
     */
    public BindInviteCodeRequest(String account,String inviteCode){
        this.account = account;
        this.inviteCode = inviteCode;
    }

    public String getAccount() {
        return account;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }
}
