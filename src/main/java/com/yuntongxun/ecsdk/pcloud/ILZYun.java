/*
 * Media data hooks of the cloud variant of the SDK: OnMediaDataCallBackListener hears the call's
 * audio and video data and the local camera's captured frames.
 */
package com.yuntongxun.ecsdk.pcloud;

public interface ILZYun {

    interface OnMediaDataCallBackListener {
        void onAudioCallBack(byte[] data, VoiceDataCB voiceData);

        void onVideoCallBack(byte[] data, VideoDataCB videoData);

        void onCaptureDataCallback(byte[] data, int width, int height);
    }
}
