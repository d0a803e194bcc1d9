/*
 * Carries a user id, a company id and an emotion status. The two-argument constructor leaves
 * compId at 0 until setCompId is called.
 */
package com.yuntongxun.plugin.login.net.model;

public class EmotionReqBean {
    private String userId;

    private int compId;
    private int emotionStatus;

    public EmotionReqBean() {
    }

    public EmotionReqBean(String userId, int emotionStatus) {
        this.userId = userId;
        this.emotionStatus = emotionStatus;
    }

    public int getCompId() {
        return compId;
    }

    public int getEmotionStatus() {
        return emotionStatus;
    }

    /**
     * Returns an empty string instead of null when no user id was set.
     */
    public String getUserId() {
        return userId==null?"":userId;
    }

    public void setCompId(int compId) {
        this.compId = compId;
    }

    public void setEmotionStatus(int emotionStatus) {
        this.emotionStatus = emotionStatus;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
