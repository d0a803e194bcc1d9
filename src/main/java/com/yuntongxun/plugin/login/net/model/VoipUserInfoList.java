/*
 * Body of the getVoipUserInfo reply: the VoIP user records that the server found for the accounts
 * asked about, in the order it sent them.
 */
package com.yuntongxun.plugin.login.net.model;

import com.yuntongxun.plugin.login.dao.bean.RXVoipUserInfo;

import java.util.List;

public class VoipUserInfoList {
    private List<RXVoipUserInfo> voipinfo;

    public List<RXVoipUserInfo> getVoipinfo() {
        return voipinfo;
    }

    public void setVoipinfo(List<RXVoipUserInfo> voipinfo) {
        this.voipinfo = voipinfo;
    }
}
