/*
 * Decides where call audio goes when a headset comes or goes: the loudspeaker only when neither a
 * wired nor a Bluetooth headset is connected.
 */
package app.core;

import android.content.Context;
import android.media.AudioManager;

public final class HeadsetHelper {

    private HeadsetHelper() {
    }

    @SuppressWarnings("deprecation")
    public static boolean shouldUseSpeaker() {
        AudioManager audioManager = (AudioManager) AppContextHolder.getContext().getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            return true;
        }
        return !audioManager.isWiredHeadsetOn() && !audioManager.isBluetoothA2dpOn() && !audioManager.isBluetoothScoOn();
    }
}
