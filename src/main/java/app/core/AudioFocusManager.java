/*
 * Lazily created singleton that requests transient media audio focus. getAudioManager fills
 * mAudioManager from AppContextHolder's context on first use. requestAudioFocus obtains it
 * through getAudioManager.
 */
package app.core;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

/**
 *  音频焦点管理
 */
public class AudioFocusManager {

    /**
     * Focus changes are delivered here and ignored.
     */
    private final AudioManager.OnAudioFocusChangeListener mAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public final void onAudioFocusChange(int focusChange) {
        }
    };

    private AudioManager mAudioManager;

    private static AudioFocusManager mInstance;

    public final AudioManager getAudioManager() {
        if (mAudioManager == null && AppContextHolder.getContext() != null){
            mAudioManager = (AudioManager) AppContextHolder.getContext().getSystemService(Context.AUDIO_SERVICE);
        }
        return mAudioManager;
    }

    private AudioFocusManager() {
        mAudioManager = null;
    }

    public static AudioFocusManager getInstance() {
        if (null == mInstance)
            mInstance = new AudioFocusManager();
        return mInstance;
    }

    public static void requestAudioFocus(){
        AudioFocusManager manager = getInstance();
        // Transient gain asks for short-lived focus. Accepting delayed gain lets the system grant
        // focus later, with the grant reported to the listener above. AudioFocusRequest needs API
        // level 26 or higher.
        manager.getAudioManager().requestAudioFocus(
                new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                        .setAudioAttributes(
                                new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build())
                        .setAcceptsDelayedFocusGain(true)
                        .setOnAudioFocusChangeListener(manager.mAudioFocusChangeListener)
                        .build());
    }
}
