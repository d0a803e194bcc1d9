/*
 * An app-supplied audio source for calls: when set (ECVoIPSetupManager's setAudioDataProxy), the
 * engine sends the audio it provides in place of the microphone's.
 */
package com.yuntongxun.ecsdk.pcloud;

public interface AudioDataProxy {

    /** The next block of PCM audio to send. */
    byte[] provideAudioData();
}
