/*
 * Response holding a status code and message, an app id and token, a client password, and three
 * string lists: connector, lvs and fileserver. Every getter returns its field as stored. A list
 * that was never set is therefore null rather than empty, and callers must check it before
 * iterating.
 */
package com.yuntongxun.plugin.login.net.model;

import java.util.List;

public class GetAppInfoResponse {

    /**
     * statusCode : 000000
     * statusMsg : success
     * appId :
     * appToken :
     * connector : []
     * lvs : [""]
     * clientPwd :
     * fileserver : []
     */

    private String statusCode;
    private String statusMsg;
    private String appId;
    private String appToken;
    private String clientPwd;
    private List<String> connector;
    private List<String> lvs;
    private List<String> fileserver;

    public String getStatusCode() {
        return statusCode;
    }

    public String getStatusMsg() {
        return statusMsg;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppToken() {
        return appToken;
    }

    public String getClientPwd() {
        return clientPwd;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes a caller makes to it show up
     * in this object.
     */
    public List<String> getConnector() {
        return connector;
    }

    public List<String> getLvs() {
        return lvs;
    }

    public List<String> getFileserver() {
        return fileserver;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setStatusMsg(String statusMsg) {
        this.statusMsg = statusMsg;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppToken(String appToken) {
        this.appToken = appToken;
    }

    public void setClientPwd(String clientPwd) {
        this.clientPwd = clientPwd;
    }

    /**
     * Keeps a reference to the caller's list, so later changes to that list are visible through
     * getConnector.
     */
    public void setConnector(List<String> connector) {
        this.connector = connector;
    }

    public void setLvs(List<String> lvs) {
        this.lvs = lvs;
    }

    public void setFileserver(List<String> fileserver) {
        this.fileserver = fileserver;
    }
}
