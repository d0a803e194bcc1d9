/*
 * An audio mode that the app forces on the AudioManager during calls (AudioUtils applies it in
 * place of the per-device table while one is registered).
 */
package com.yuntongxun.ecsdk.core.voip;

public class AudioManagerForceSetter {

    private int audioMode;

    public int getAudioMode() {
        return audioMode;
    }

    public void setAudioMode(int audioMode) {
        this.audioMode = audioMode;
    }
}
