/*
 * Settings for pushStream; the defaults enable both video and audio, with video capped at 640x480
 * and 30 fps.
 */
package com.yuntongxun.media;

public class YtxMediaEnginePushStreamConfig {
    public String protocal = "rtmp";
    public String url;
    public boolean auto_try = false;

    public int retry_time_out = 30;

    public boolean has_video = true;

    public int video_max_width = 640;
    public int video_max_height = 480;
    public int video_max_fps = 30;
    public int video_max_bitrate_kbps = 350;
    /**
     * With the default maximum of 350, the default video bitrate range is 200 to 350 kbps.
     */
    public int video_min_bitrate_kbps = 200;
    public int video_keyframe_period = 2;
    public String video_device_guid;

    public boolean has_audio = true;

    /**
     * Defaults give mono audio at 48000 Hz and 64 kbps.
     */
    public int audio_samplerate = 48000;
    public int audio_channels = 1;
    public int audio_bitrate_kpbs = 64;
    public String audio_device_guid;

    public int latency_mode = 0;

    public YtxMediaEnginePushStreamConfig() {

    }
}
