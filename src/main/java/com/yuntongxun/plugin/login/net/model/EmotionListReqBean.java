/*
 * Wraps a single company id for a request; it has no getters or setters.
 */
package com.yuntongxun.plugin.login.net.model;

public class EmotionListReqBean {
    public EmotionListReqBean(int compId) {
        this.compId = compId;
    }

    private int compId;
}
