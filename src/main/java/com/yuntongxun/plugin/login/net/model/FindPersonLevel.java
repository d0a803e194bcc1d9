/*
 * Request of findPersonLevel: the company whose person levels are asked for.
 */
package com.yuntongxun.plugin.login.net.model;

public class FindPersonLevel {
    private String compId;

    public String getCompId() {
        return compId;
    }

    public void setCompId(String compId) {
        this.compId = compId;
    }
}
