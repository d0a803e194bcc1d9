/*
 * Fetches the "audio" system service once from the conference activity given at construction, then
 * reads maximum and current levels of the voice-call stream (0) and the music stream (3) on
 * demand.
 */
package app.core;

import android.content.Context;
import android.media.AudioManager;

import com.yuntongxun.plugin.conference.threeTee.view.activity.NewAVDConfActivity;

public final class VolumeController {
    private final AudioManager mAudioManager;
    private Context mContext;

    public final void logCallVolume() {
        this.mAudioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
        this.mAudioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
    }

    public final void logMusicVolume() {
        this.mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        this.mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    public VolumeController(NewAVDConfActivity newAVDConfActivity) {
        this.mContext = newAVDConfActivity;
        this.mAudioManager = (AudioManager) newAVDConfActivity.getSystemService("audio");
    }
}
