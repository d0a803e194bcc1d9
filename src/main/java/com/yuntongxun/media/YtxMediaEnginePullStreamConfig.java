/*
 * Settings for pullStream; by default both audio and video are requested, auto_try is off and no
 * Surface is set.
 */
package com.yuntongxun.media;

import android.view.Surface;

public class YtxMediaEnginePullStreamConfig {
    public String protocal = "rtmp";
    public String url;
    public boolean auto_try = false;
    public int retry_time_out = 30;
    public boolean need_video = true;
    public boolean need_audio = true;
    public Surface surface = null;

    public YtxMediaEnginePullStreamConfig() {

    }
}
