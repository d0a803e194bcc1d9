/*
 * Audio focus listener bound to a MediaProgressController; it receives every focus change and
 * ignores it.
 */
package app.core;

import android.media.AudioManager;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    final MediaProgressController controller;

    public AudioFocusListener(MediaProgressController controller) {
        this.controller = controller;
    }

    @Override
    public void onAudioFocusChange(int i) {
    }
}
