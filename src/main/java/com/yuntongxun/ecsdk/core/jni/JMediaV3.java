/*
 * Java bindings to the media engine used by V3Media: tracks, encoders and renderers of the WebRTC
 * based media path.
 */
package com.yuntongxun.ecsdk.core.jni;

import org.webrtc.DefaultVideoDecoderFactory;
import org.webrtc.DefaultVideoEncoderFactory;
import org.webrtc.MediaConstraints;
import org.webrtc.VideoSink;

public class JMediaV3 {

    static {
        EngineLibrary.load();
    }

    public static native int nativeAddRemoteSink(String arg0, VideoSink arg1);

    public static native int nativeAddTrack(long arg0, int arg1);

    public static native int nativeCreateAudioSource(MediaConstraints arg0);

    public static native long nativeCreateAudioTrack(String arg0, long arg1);

    public static native long nativeCreateVideoSource(boolean arg0, boolean arg1);

    public static native int nativeCreateVideoTrack(String arg0, long arg1);

    public static native int nativeInitAudioHareWareCodecFactory(long arg0, long arg1, long arg2);

    public static native int nativeInitHareWareCodecFactory(DefaultVideoEncoderFactory arg0, DefaultVideoDecoderFactory arg1);

    public static native int nativeRemoveRemoteSink(String arg0, VideoSink arg1);

    public static native int nativeRemoveTrack(long arg0, int arg1);
}
