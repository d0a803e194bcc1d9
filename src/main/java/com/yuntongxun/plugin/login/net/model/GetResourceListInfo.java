/*
 * Holds an account, a user agent and a request time, all strings. There is no constructor beyond
 * the default, so every field starts null.
 */
package com.yuntongxun.plugin.login.net.model;

public class GetResourceListInfo {
    private String account;
    private String useragent;
    /**
     * reqtime is a plain string; nothing here fixes or checks its format.
     */
    private String reqtime;

    public String getAccount() {
        return account;
    }

    public String getReqtime() {
        return reqtime;
    }

    public String getUseragent() {
        return useragent;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setReqtime(String reqtime) {
        this.reqtime = reqtime;
    }

    public void setUseragent(String useragent) {
        this.useragent = useragent;
    }
}
