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
        this.mAudioManager.getStreamMaxVolume(0);
        this.mAudioManager.getStreamVolume(0);
    }

    public final void logMusicVolume() {
        this.mAudioManager.getStreamMaxVolume(3);
        this.mAudioManager.getStreamVolume(3);
    }

    public VolumeController(NewAVDConfActivity newAVDConfActivity) {
        this.mContext = newAVDConfActivity;
        this.mAudioManager = (AudioManager) newAVDConfActivity.getSystemService("audio");
    }
}
