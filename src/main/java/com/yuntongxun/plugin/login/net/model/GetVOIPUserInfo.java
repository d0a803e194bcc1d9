/*
 * Request of getVoipUserInfo: the query type, the asking account and the accounts whose VoIP user
 * records are wanted.
 */
package com.yuntongxun.plugin.login.net.model;

import java.util.List;

public class GetVOIPUserInfo {
    private int type;
    private String account;
    private List<String> useraccs;

    public GetVOIPUserInfo() {
    }

    public GetVOIPUserInfo(int type, String account, List<String> useraccs) {
        this.type = type;
        this.account = account;
        this.useraccs = useraccs;
    }

    public int getType() {
        return type;
    }

    public String getAccount() {
        return account;
    }

    public List<String> getUseraccs() {
        return useraccs;
    }
}
