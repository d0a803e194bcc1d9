/*
 * A member of a group session and whether (and when) it has read a message.
 */
package com.yuntongxun.ecsdk;

public class ECReadMessageMember implements java.io.Serializable {

    private String account;
    private String timestamp;

    public void setAccount(String account) {
        this.account = account;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getAccount() {
        return account;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
