/*
 * Holds four string lists, fileserver, appServer, connector and lvs, as a response for environment
 * configuration. Each getter hands back the stored list itself, so it is null when never set and
 * shared with the caller when set.
 */
package com.yuntongxun.plugin.login.net.model;

import java.util.List;

public class GetEnvironmentConfigResp {

    /**
     * fileserver : []
     * appServer : []
     * connector : []
     * lvs : []
     */

    private List<String> fileserver;
    private List<String> appServer;
    private List<String> connector;
    private List<String> lvs;

    public List<String> getFileserver() {
        return fileserver;
    }

    public List<String> getAppServer() {
        return appServer;
    }

    public List<String> getConnector() {
        return connector;
    }

    public List<String> getLvs() {
        return lvs;
    }

    /**
     * Stores the caller's list without copying, so later changes to that list are visible here.
     */
    public void setFileserver(List<String> fileserver) {
        this.fileserver = fileserver;
    }

    public void setAppServer(List<String> appServer) {
        this.appServer = appServer;
    }

    public void setConnector(List<String> connector) {
        this.connector = connector;
    }

    public void setLvs(List<String> lvs) {
        this.lvs = lvs;
    }
}
