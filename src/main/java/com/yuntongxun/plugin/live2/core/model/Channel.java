/*
 * Holds one live broadcast's details: ids, cover, title, state, welcome text, push and pull
 * addresses, timestamps as strings, watcher count and creator. The class has no setters and
 * declares no constructor, so values arrive from outside this code. Being Serializable, it can
 * travel in an Intent, as the floating window's extra_channel extra does.
 */
package com.yuntongxun.plugin.live2.core.model;

import java.io.Serializable;

public class Channel implements Serializable{

    // 直播间id
    private String liveId;
    // 流Id
    private String streamId;
    // 直播封面
    private String coverUrl;
    // 直播首页显示的标题
    private String title;
    // 直播状态
    private int state;
    // 直播待开始时的欢迎语
    private String welcomes;
    // 直播流推流地址
    private PushUrl pushUrl;
    // 直播流拉流地址
    private PullUrl pullUrl;
    // 创建直播时间
    private String createTime;
    // 直播结束时间
    private String endTime;
    // 观看人数
    private int watcherCount;
    // 创建者信息
    private Creator creator;
    private int source;


    public final String getCoverUrl() {
        return this.coverUrl;
    }

    public final String getCreateTime() {
        return this.createTime;
    }

    /**
     * Returns the held reference, so callers share this Creator rather than getting a copy.
     */
    public final Creator getCreator() {
        return this.creator;
    }

    public final String getLiveId() {
        return this.liveId;
    }

    public final PullUrl getPullUrl() {
        return this.pullUrl;
    }

    public final PushUrl getPushUrl() {
        return this.pushUrl;
    }

    public final int getState() {
        return this.state;
    }

    public final String getStreamId() {
        return this.streamId;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getWatcherCount() {
        return this.watcherCount;
    }

    public final String getWelcomes() {
        return this.welcomes;
    }
}
