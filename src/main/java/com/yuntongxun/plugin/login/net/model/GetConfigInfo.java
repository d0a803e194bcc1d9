/*
 * Holds just a company id string, read and written through one getter and one setter.
 */
package com.yuntongxun.plugin.login.net.model;

public class GetConfigInfo {
    private String compId;

    public String getCompId() {
        return compId;
    }

    public void setCompId(String compId) {
        this.compId = compId;
    }
}
