/*
 * Request holding a system id and a user code, both set by its only constructor. There is no
 * no-argument constructor, so each instance starts with both values supplied.
 */
package com.yuntongxun.plugin.login.net.model;

public class GetAppInfoRequest {

    /**
     * sysId : 1
     * user_code : saleadmin
     */

    private String sysId;
    private String user_code;

    public GetAppInfoRequest(String sysId, String user_code) {
        this.sysId = sysId;
        this.user_code = user_code;
    }

    public String getSysId() {
        return sysId;
    }

    public String getUser_code() {
        return user_code;
    }

    public void setSysId(String sysId) {
        this.sysId = sysId;
    }

    public void setUser_code(String user_code) {
        this.user_code = user_code;
    }
}
