/*
 * Wraps the single RTMP address a channel's stream is pushed to; Channel returns it from
 * getPushUrl.
 */
package com.yuntongxun.plugin.live2.core.model;

import java.io.Serializable;

public class PushUrl implements Serializable{

    // 直播流推流地址
    private String pushRtmpUrl;


    public final String getPushRtmpUrl() {
        return this.pushRtmpUrl;
    }


    @Override
    public final String toString() {
        return "PushUrlBean{pushRtmpUrl='" + pushRtmpUrl + "'}";
    }
}
