/*
 * Request of getVersion: the version the client runs now and its client type (Android), for the
 * server to answer with the newest version it has.
 */
package com.yuntongxun.plugin.login.net.model;

public class GetVersion {
    private String version;
    private String clientType = "1";

    public GetVersion() {
    }

    public GetVersion(String version) {
        this.version = version;
    }

    public String getVersion() {
        return version;
    }

    public String getClientType() {
        return clientType;
    }
}
