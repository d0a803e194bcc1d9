/*
 * Request of feedBack: who sends it, the text, the uploaded picture URLs joined by commas, the app
 * id and version, and the client and feedback types.
 */
package com.yuntongxun.plugin.login.net.model;

public class FeedBack {
    private String userId;
    private String content;
    private String photoUrls;
    private int appId;
    private String appVersion;
    private int clientType;
    private int type;

    public FeedBack() {
    }

    public FeedBack(String userId, String content, String photoUrls, int appId, String appVersion,
                    int clientType, int type) {
        this.userId = userId;
        this.content = content;
        this.photoUrls = photoUrls;
        this.appId = appId;
        this.appVersion = appVersion;
        this.clientType = clientType;
        this.type = type;
    }

    public String getUserId() {
        return userId;
    }

    public String getContent() {
        return content;
    }

    public String getPhotoUrls() {
        return photoUrls;
    }

    public int getAppId() {
        return appId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public int getClientType() {
        return clientType;
    }

    public int getType() {
        return type;
    }
}
