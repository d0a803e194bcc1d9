/*
 * The audio device's output stream: the AudioManager stream type (STREAM_VOICE_CALL,
 * STREAM_MUSIC, ...) its AudioTrack plays on, which CallSetupServiceStub.getStreamType reports.
 */
package com.yuntongxun.ecsdk.core.voip;

public interface IStreamType {

    int getTrackStreamType();
}
