/*
 * Holds a clientPwd string and a modifypasswd string with plain accessors. toString prints both
 * values and shows null for any that was never set.
 */
package com.yuntongxun.plugin.login.net.model;

public class UpdatePwdInfo {

    public String getClientPwd() {
        return clientPwd;
    }

    public String getModifypasswd() {
        return modifypasswd;
    }

    public void setClientPwd(String clientPwd) {
        this.clientPwd = clientPwd;
    }

    public void setModifypasswd(String modifypasswd) {
        this.modifypasswd = modifypasswd;
    }

    private String clientPwd;
    private String modifypasswd;

    @Override
    public String toString() {
        return "UpdatePwdInfo{" +
                "size='" + clientPwd + '\'' +
                ", version='" + modifypasswd + '\'' +
                '}';
    }
}
