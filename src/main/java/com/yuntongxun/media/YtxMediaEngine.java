/*
 * Exposes a media engine whose methods are all native, so every call beyond field access runs in
 * the JNI library that the static initializer loads when the class is first initialized. Push and
 * pull sessions, muting and surface resizing take a url string, while capture, speaker and preview
 * calls take none. The error codes and the stream status codes are separate int sets whose values
 * overlap from 0 to 4, so a value only has meaning once its set is known.
 */
package com.yuntongxun.media;

import android.content.Context;
import android.view.Surface;

import capture.ScreenCapture;

public class YtxMediaEngine {

    //没有错误
    public static final int YTXNoError = 0;
    //创建资源失败
    public static final int YTXRtmpCreateResourcesFailed = 1;
    //设备结构体超时参数失败
    public static final int YTXRtmpSetTimeOutParamFailed = 2;
    //RTMP握手失败
    public static final int YTXRtmpHandShakeFailed = 3;
    //RTMP连接接入点失败
    public static final int YTXRtmpConnectAppFailed = 4;
    //RTMP开通流通信通道失败
    public static final int YTXRtmpPublishStreamFailed = 5;
    //RTMP写metadata包失败
    public static final int YTXRtmpWriteMetaDataFailed = 6;
    //RTMP写视频数据包失败
    public static final int YTXRtmpWriteVideoFrameFailed = 7;
    //RTMP写音频数据包失败
    public static final int YTXRtmpWriteAudioFrameFailed = 8;
    //RTMP拉流中返回状态异常
    public static final int YTXRtmpIsRunningFailed = 9;
    //拉流服务器失败
    public static final int YTXRtmpPlayStreamFailed = 10;
    //拉流读取数据失败
    public static final int YTXRtmpReadMediaFrameFailed = 11;
    //推流重试中
    public static final int YTXRtmpPushRetrying = 12;
    //推流停止重试
    public static final int YTXRtmpPushRetryEnd = 13;
    //流停止
    public static final int YTXEnd = 14;

    /* Streaming status codes */
    //正在开始
    public static final int YtxStreamStarting = 0;
    //开始
    public static final int YtxStreamStarted = 1;
    //正在停止
    public static final int YtxStreamStopping = 2;
    //停止
    public static final int YtxStreamStopped = 3;
    //流错误
    public static final int YtxStreamError = 4;

    private ScreenCapture m_screenCapture = new ScreenCapture();
    static {
        // Loading fails with UnsatisfiedLinkError if the library cannot be found, which stops the
        // class from initializing and every native method from binding.
        System.loadLibrary("ytx_media_engine_jni");
    }
    //init
    public native void init(Context context, String proc_name, String gen_method, String log_level);

    //uninit
    public native void release();

    //设置日志参数
    public native void setLogConfig(String filename, long max_file_size);

    //推流接口
    public native void pushStream(String url, YtxMediaEnginePushStreamConfig push_config, String alg);
    /**
     * Takes the same url string as pushStream, together with a new width and height.
     */
    public native void updateSurfaceSize(String url, int w, int h);

    //结束推流
    public native void stopPushStream(String url);

    //播放流
    public native void pullStream(String url, YtxMediaEnginePullStreamConfig pull_config, String alg);

    //结束拉流
    public native void stopPullStream(String url);

    //开通音频
    public native void startAudioCapture(YtxMediaEngineAudioMicConfig config);
    //关闭音频
    public native void stopAudioCapture();
    //开通视频
    public native void startVideoCapture(YtxMediaEngineCameraConfig config);
    //关闭视频
    public native void stopVideoCapture();
    //切换前置或者后置摄像头
    public native void switchCamera();
    //音频静音
    public native void muteLocalAudio(String url, boolean mute);
    //使用speaker播放
    public native void startAudioSpeaker();
    /**
     * Counterpart of startAudioSpeaker; neither takes arguments.
     */
    public native void stopAudioSpeaker();
    //开始预览画面
    public native void startVideoPreview(Surface surface);
    //停止预览画面
    public native void stopVideoPreview();

    public RtcListener m_rtcListener;

    /** Results and notices of the engine's streams and capture; code 0 is success. */
    public interface RtcListener {
        void on_start_pull_stream_done(String url, int code);

        void on_stop_pull_stream_done(String url, int code);

        void on_pull_stream_notify(String url, int option, String result);

        void on_pull_stream_video_info_notify(String url, int width, int height);

        void on_pull_stream_audio_volume_evaluation_notify(String url, int volume);

        void on_push_stream_notify(String url, int option, String result);

        void on_push_stream_audio_volume_evaluation_notify(String url, int volume);

        void on_video_capture_start(int code);

        void on_video_capture_stop();
    }
}
