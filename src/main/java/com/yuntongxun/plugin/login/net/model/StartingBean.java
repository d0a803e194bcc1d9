/*
 * Wraps one company id string, set only by the constructor, with no getter or setter.
 */
package com.yuntongxun.plugin.login.net.model;

public class StartingBean {

    public StartingBean(String compId) {
        this.compId = compId;
    }

    private String compId;
}
