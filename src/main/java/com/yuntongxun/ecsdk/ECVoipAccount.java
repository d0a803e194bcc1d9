/*
 * An account in a meeting: id and whether it is a VoIP account or a phone number.
 */
package com.yuntongxun.ecsdk;

public class ECVoipAccount implements java.io.Serializable {

    private String account;
    private boolean voip;

    public ECVoipAccount() {
    }

    public ECVoipAccount(String account, boolean voip) {
        this.account = account;
        this.voip = voip;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setIsVoip(boolean voip) {
        this.voip = voip;
    }

    public String getAccount() {
        return account;
    }

    public boolean isVoip() {
        return voip;
    }
}
