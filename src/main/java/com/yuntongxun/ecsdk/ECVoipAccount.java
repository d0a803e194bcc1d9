/*
 * An account in a meeting: id and whether it is a VoIP account or a phone number.
 */
package com.yuntongxun.ecsdk;

public class ECVoipAccount implements java.io.Serializable {

    private int account;
    private boolean voip;

    public int getAccount() {
        return account;
    }

    public boolean isVoip() {
        return voip;
    }
}
