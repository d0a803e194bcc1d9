/*
 * Live streams: create one, push it from the camera or play it from a URL into a video view,
 * switch the camera, set the frame rotation and the push options, stop and release it. Calls
 * answer at once (0 when it worked); the network state of a stream goes to the
 * OnLiveStreamListener.
 */
package com.yuntongxun.ecsdk;

import com.yuntongxun.ecsdk.voip.video.ECOpenGlView;

public interface ECLiveStreamManager {

    /** Rotation of the pushed frames. */
    enum ECLiveStreamDegree {
        ECLiveFrameDegree_0, ECLiveFrameDegree_90, ECLiveFrameDegree_180, ECLiveFrameDegree_270
    }

    /** Network state of a stream. */
    enum ECLiveStreamStatusCode {
        Connecting, ConnectSuccess, ConnectFailed, TimeOut, PushSuccess, PushFailed, PlaySuccess,
        PlayFailed, Disconnected
    }

    void setOnLiveStreamListener(OnLiveStreamListener listener);

    long createLiveStream();

    int playLiveStream(long liveStreamID, String url);

    int pushLiveStream(long liveStreamID, String url);

    int releaseLiveStream(long liveStreamID);

    int setLiveStream(long liveStreamID, ECOpenGlView view);

    int stopLiveStream(long liveStreamID);

    int switchLiveStreamCamera(long liveStreamID, int cameraIndex);

    int setLiveVideoFrameDegree(long liveStreamID, ECLiveStreamDegree frameDegree);

    int setLiveStreamConfig(long liveStreamID, int cameraIndex, int frameRate, boolean isRotate, int bitRate);

    int setLiveStreamConfig(long liveStreamID, int cameraIndex, int frameRate, boolean isRotate, int bitRate,
                            ECLiveStreamDegree frameDegree);
}
