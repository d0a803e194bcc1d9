/*
 * Holds microphone settings for startAudioCapture, each defaulting to zero.
 */
package com.yuntongxun.media;

public class YtxMediaEngineAudioMicConfig {
    public int audioSampleRate = 0;
    public int audioChannels = 0;
    public int audioFormat = 0;

    public YtxMediaEngineAudioMicConfig() {

    }
}
