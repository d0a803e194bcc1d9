/*
 * Request of getEnvironmentConfig: the mobile number (or licence key) whose server environment is
 * looked up before log-in.
 */
package com.yuntongxun.plugin.login.net.model;

public class GetEnvironmentConfig {
    private String mobile;

    public GetEnvironmentConfig() {
    }

    public GetEnvironmentConfig(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
