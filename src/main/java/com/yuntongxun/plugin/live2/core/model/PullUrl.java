/*
 * Playback addresses for a channel's stream in RTMP and FLV form; only the RTMP one has a getter.
 */
package com.yuntongxun.plugin.live2.core.model;

import java.io.Serializable;

public class PullUrl implements Serializable{
    // 直播流拉流RTMP地址
    private String pullRtmpUrl;
    // 直播流拉流FLV地址
    private String pullFlvUrl;

    public final String getPullRtmpUrl() {
        return this.pullRtmpUrl;
    }

    @Override
    public final String toString() {
        // Prints both addresses under the PullUrlBean label.
        return "PullUrlBean{pullRtmpUrl='" + pullRtmpUrl + "', pullFlvUrl='" + pullFlvUrl + "'}";
    }
}
